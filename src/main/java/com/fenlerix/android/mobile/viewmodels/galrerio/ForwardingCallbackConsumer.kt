/*
 * Wraps a Function1 as a ContentCallback; accept hands each value, null included, straight to
 * callback.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import callbacks.ContentCallback
import functions.Function1

class ForwardingCallbackConsumer(
        val callback: Function1<Any?, Any?>
)
    : ContentCallback<Any?> {

    override fun accept(o: Any?) {
        callback.invoke(o)
    }

}
