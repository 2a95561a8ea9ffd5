/*
 * Wraps one two-argument function so that a single object can serve RxJava as a BiFunction, a
 * BiConsumer or a BiPredicate; each interface method passes its two arguments straight to that
 * function.
 */
package com.fenlerix.android.dialog

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.BiPredicate

/**
 * Adapts a two-argument function to the [BiFunction], [BiConsumer] and [BiPredicate] interfaces
 */
class BiLambdaAdapter(val function: (Any?, Any?) -> Any?,
                      val mode: Int) : BiFunction<Any?, Any?, Any?>,
        BiConsumer<Any?, Any?>, BiPredicate<Any?, Any?> {
    /**
     * The function's result must be an Int at run time, or the cast throws ClassCastException.
     */
    override fun apply(p1: Any, p2: Any): Any =
            function.invoke(p1, p2) as Int

    override fun accept(p0: Any?, p1: Any?) {
        if (mode == 0) {
            function.invoke(p0, p1)
        } else {
            function.invoke(p0, p1)
        }
    }

    /**
     * The function's result must be a Boolean at run time, or the cast throws ClassCastException.
     */
    override fun test(p1: Any, p2: Any): Boolean =
            function.invoke(p1, p2) as Boolean
}
