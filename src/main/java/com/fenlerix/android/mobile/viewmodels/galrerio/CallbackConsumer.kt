/*
 * Adapts a one-argument function to ContentCallback, passing each accepted value to it unchanged.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import callbacks.ContentCallback
import functions.Function1

class CallbackConsumer(
    val callback: Function1<Any?, Any?>
)
    : ContentCallback<Any?> {

    override fun accept(o: Any?) {
        callback.invoke(o)
    }

}
