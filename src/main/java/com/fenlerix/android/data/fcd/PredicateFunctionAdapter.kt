/*
 * One lambda backs a callback, a mapper and a predicate. test casts the lambda's result to
 * Boolean, accept drops it, and apply returns it.
 */
package com.fenlerix.android.data.fcd

import callbacks.ContentCallback
import callbacks.Mapper
import io.reactivex.functions.Predicate

class PredicateFunctionAdapter<T, R>(
    private val function: (T) -> R
) : ContentCallback<T>, Mapper<T,R>, Predicate<T> {

    override fun test(t: T & Any): Boolean {
        return function(t) as Boolean
    }

    override fun accept(content: T) {
        function(content)
    }

    override fun apply(t: T & Any): R {
        return function(t)
    }
}
