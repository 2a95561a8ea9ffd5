/*
 * Decorates an image loading request. Cancel and cacheability are forwarded to the wrapped
 * request, while load swaps a null result for the theme's disabled drawable.
 */
package com.fenlerix.coyote.maps.here.services.imagehandling

import android.graphics.drawable.Drawable
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.utils.Action

class MapFallbackAwareImageLoadingRequest(
    private val theme: MapThemeViewModel,
    private val delegate: ImageLoadingRequest
) : ImageLoadingRequest {

    override fun cancel() = delegate.cancel()

    override fun load(action: Action<Drawable>) {
        // Falls back to the theme's drawable when loading yields nothing
        delegate.load(Action { drawable -> action.execute(drawable ?: theme.disabledDrawable) })
    }

    /**
     * Cacheability comes from the delegate, even when the drawable delivered was the theme
     * fallback.
     */
    override fun isCacheable() = delegate.isCacheable()
}
