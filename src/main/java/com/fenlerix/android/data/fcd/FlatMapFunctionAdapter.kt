/*
 * Like ConsumerFunctionAdapter: accept runs the lambda and drops its result, apply returns it.
 * FCDController uses it to push merged locations.
 */
package com.fenlerix.android.data.fcd

import callbacks.ContentCallback
import callbacks.Mapper

class FlatMapFunctionAdapter<T, R>(
    private val function: (T) -> R
) : ContentCallback<T>, Mapper<T,R> {

    override fun accept(content: T) {
        function(content)
    }

    override fun apply(t: T & Any): R {
        return function(t)
    }
}
