/*
 * Adapts a Function1 to ContentCallback, storing an integer kind with it.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import callbacks.ContentCallback
import functions.Function1

class IndexedCallbackConsumer(
    val callback: Function1<Any?, Any?>,
    val kind: Int
)
    : ContentCallback<Any?> {

    override fun accept(o: Any?) {
        // Every kind value leads to the same callback call.
        when (kind) {
            0 -> callback.invoke(o)
            else -> callback.invoke(o)
        }
    }

}
