package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore

import callbacks.ContentCallback

/**
 * Adapts a single-argument function to [ContentCallback]; every [switch] value invokes [function].
 */
class PlayStoreSwitchConsumer(
    val function: (Any?) -> Any?,
    val switch: Int) : ContentCallback<Any?> {
    override fun accept(value: Any?) {
        // Both branches are identical, so switch has no effect on behaviour. The function's return
        // value is dropped.
        when (switch) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
