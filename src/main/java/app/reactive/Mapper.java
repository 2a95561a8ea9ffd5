/*
 * Marker subtype of Kotlin's one-argument function, adding no members.
 */
package app.reactive;

import kotlin.jvm.functions.Function1;

public interface Mapper<P, R> extends Function1<P, R> {
}
