/*
 * Wraps another image loading factory so that each request it creates falls back to a map theme
 * drawable. The icon name goes to the delegate unchanged.
 */
package com.fenlerix.coyote.maps.here.services.imagehandling

import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel

class MapFallbackAwareImageLoadingFactory(
    private val theme: MapThemeViewModel,
    private val delegate: ImageLoadingFactory
) : MapImageLoadingFactory {

    override fun createRequest(icon: String): ImageLoadingRequest {
        return MapFallbackAwareImageLoadingRequest(theme, delegate.createRequest(icon))
    }
}
