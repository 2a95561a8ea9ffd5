/*
 * Wraps a one-argument lambda as a ContentCallback, handing each delivered content to it.
 */
package com.fenlerix.android.data.fcd

import callbacks.ContentCallback

class ConsumerAdapter<T>(
    private val function: (T) -> Unit
) : ContentCallback<T> {

    override fun accept(content: T) {
        function(content)
    }
}
