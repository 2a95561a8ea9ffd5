/*
 * One lambda serves as both a ContentCallback and a Mapper: accept runs it and drops the result,
 * while apply returns it.
 */
package com.fenlerix.android.data.fcd

import callbacks.ContentCallback
import callbacks.Mapper

class ConsumerFunctionAdapter<T, R>(
    private val function: (T) -> R
) : ContentCallback<T>, Mapper<T,R> {

    override fun accept(content: T) {
        function(content)
    }

    override fun apply(t: T & Any): R {
        return function(t)
    }
}
