package app.reactive;

import functions.l_2;

/**
 * Adds no members beyond the function type it extends.
 */
public interface Mapper<P, R> extends l_2<P, R> {
}
