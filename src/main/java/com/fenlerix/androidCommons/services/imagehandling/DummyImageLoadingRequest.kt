package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import com.fenlerix.utils.Action

/**
 * Always delivers null synchronously, yet reports itself as cacheable.
 */
class DummyImageLoadingRequest : ImageLoadingRequest {
    private val cacheable = true

    override fun load(action: Action<Drawable>) = action.execute(null)

    override fun cancel() {

    }

    override fun isCacheable(): Boolean = cacheable
}
