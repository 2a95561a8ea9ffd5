package com.fenlerix.android.data.fcd

import callbacks.Condition
import callbacks.ContentCallback
import callbacks.Mapper

class PredicateFunctionAdapter<T, R>(
    private val function: (T) -> R
) : ContentCallback<T>, Mapper<T,R>, Condition<T> {

    /**
     * The lambda must return a Boolean here, otherwise the cast throws ClassCastException.
     */
    override fun matches(t: T): Boolean {
        return function(t) as Boolean
    }

    override fun accept(content: T) {
        function(content)
    }

    override fun apply(t: T): R {
        return function(t)
    }
}
