package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.old

import callbacks.ContentCallback

/**
 * Adapts a single-argument function to the [ContentCallback] interface.
 */
class OldPlayStoreLambdaAdapter(
    val function: (Any?) -> Any?
) : ContentCallback<Any?> {
    // ContentCallback
    override fun accept(value: Any?) {
        // The function's return value is dropped; only its side effect matters here.
        function(value)
    }
}
