/*
 * One-argument Kotlin function that can also test whether it accepts an input.
 */
package app.reactive;

import kotlin.jvm.functions.Function1;

public interface Filter<P, R> extends Function1<P, R> {
    boolean accepts(P p);
}
