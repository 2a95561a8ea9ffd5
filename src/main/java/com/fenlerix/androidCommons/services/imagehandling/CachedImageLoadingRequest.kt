/*
 * Request that already holds its drawable and hands it to the action synchronously. It is always
 * cacheable.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import com.fenlerix.utils.Action

class CachedImageLoadingRequest(icon: Drawable) : ImageLoadingRequest {

    private val drawable: Drawable = icon
    private val cacheable = true

    override fun load(action: Action<Drawable>) = action.execute(drawable)

    override fun isCacheable(): Boolean = cacheable

    override fun cancel() {

    }
}
