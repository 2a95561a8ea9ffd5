package com.fenlerix.android.data.fcd

import callbacks.PairFunction

/**
 * Passes both arguments to the lambda unchanged and returns its result.
 */
class BiFunctionAdapter<T, U, R>(
    private val function: (T, U) -> R
) : PairFunction<T, U, R> {
    override fun combine(t1: T, t2: U): R {
        return function(t1, t2)
    }
}
