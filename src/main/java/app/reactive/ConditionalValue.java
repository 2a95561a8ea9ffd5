/*
 * Kotlin zero-argument function that can also report whether it is satisfied.
 */
package app.reactive;

import kotlin.jvm.functions.Function0;

public interface ConditionalValue<T> extends Function0<T> {
    boolean isSatisfied();
}
