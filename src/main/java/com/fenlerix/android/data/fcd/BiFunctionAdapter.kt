/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction; a null lambda result throws at the
 * !! check.
 */
package com.fenlerix.android.data.fcd

import io.reactivex.functions.BiFunction

class BiFunctionAdapter<T, U, R>(
    private val function: (T, U) -> R
) : BiFunction<T, U, R> {
    override fun apply(t1: T & Any, t2: U & Any): R & Any {
        return function(t1, t2)!!
    }
}
