/*
 * Adapts a Kotlin lambda to ContentCallback so it can be passed where a callback is expected, such
 * as the Rx subscribers in SpeedPanelViewModel, which use selectors 1 and 2.
 */
package com.fenlerix.android.viewmodels.profile

import callbacks.ContentCallback

class FunctionConsumer(@JvmField val function: (Any?) -> Unit, @JvmField val selector: Int) : ContentCallback<Any?> {

    // Every selector forwards the value to the wrapped function
    override fun accept(t: Any?) {
        when (selector) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            else -> function(t)
        }
    }
}
