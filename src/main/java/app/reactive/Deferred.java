package app.reactive;

import functions.a_2;

/**
 * Adds no members; the type returned by ReactiveFactory.deferred.
 */
public interface Deferred<T> extends a_2<T> {
}
