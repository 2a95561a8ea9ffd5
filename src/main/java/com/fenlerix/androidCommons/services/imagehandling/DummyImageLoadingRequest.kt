package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import asset.copy.Consumer
import com.fenlerix.utils.Action

/**
 * Always delivers null synchronously, yet reports itself as cacheable (and, as an ImageRequest, done).
 */
class DummyImageLoadingRequest : ImageLoadingRequest, ImageRequest {
    private val cacheable = true

    override fun load(action: Action<Drawable>) = action.execute(null)

    override fun addCallback(action: Consumer<Drawable>) = action.execute(null)

    override fun isDone(): Boolean = true

    override fun cancel() {

    }

    override fun isCacheable(): Boolean = cacheable
}
