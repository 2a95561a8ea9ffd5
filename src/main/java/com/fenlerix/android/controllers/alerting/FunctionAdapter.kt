/*
 * Wraps a two-argument Kotlin function so RxJava can use it as a BiFunction returning the result,
 * or as a BiConsumer ignoring it.
 */
package com.fenlerix.android.controllers.alerting

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction

class FunctionAdapter<T1, T2, R : Any>(
    private val function: (T1, T2) -> R
) :
    BiFunction<T1, T2, R>, BiConsumer<T1, T2> {
    override fun apply(t1: T1 & Any, t2: T2 & Any): R {
        return function.invoke(t1, t2)
    }

    override fun accept(t1: T1, t2: T2) {
        function.invoke(t1, t2)
    }
}
