/*
 * Marker subtype of Kotlin's zero-argument function, adding no members.
 */
package app.reactive;

import kotlin.jvm.functions.Function0;

public interface Deferred<T> extends Function0<T> {
}
