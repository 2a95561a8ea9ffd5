package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import asset.copy.Consumer

/**
 * Wraps a drawable that is already loaded. addCallback delivers it synchronously on the caller's
 * thread, and the request is always done.
 */
class ImmediateImageLoadingRequest(private val drawable: Drawable): ImageRequest {

    private val loaded = true

    override fun addCallback(action: Consumer<Drawable>) {
        action.execute(drawable)
    }

    override fun cancel() {}

    override fun isDone(): Boolean {
        return loaded
    }
}
