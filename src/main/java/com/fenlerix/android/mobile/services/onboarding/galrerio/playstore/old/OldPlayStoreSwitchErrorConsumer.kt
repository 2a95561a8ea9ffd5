package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.old

import callbacks.ContentCallback

/**
 * Adapts a single-argument function to [ContentCallback]; every [switch] value invokes [function].
 */
class OldPlayStoreSwitchErrorConsumer(
    val function: (Any?) -> Any?,
    val switch: Int) : ContentCallback<Any?> {
    override fun accept(value: Any?) {
        // Both branches are identical, so switch has no effect on behaviour.
        when (switch) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
