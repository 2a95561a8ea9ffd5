package com.fenlerix.android.mobile.viewmodels.galrerio.old

import callbacks.ContentCallback

// kind is a variant tag; every variant forwards to function.
class FunctionConsumer(val function: (Any?) -> Unit, val kind: Int) : ContentCallback<Any?> {
    /**
     * kind never changes accept; the value, null included, goes straight to function.
     */
    override fun accept(t: Any?) = function.invoke(t)
}
