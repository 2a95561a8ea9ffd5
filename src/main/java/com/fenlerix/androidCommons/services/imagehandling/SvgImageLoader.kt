/*
 * Each call returns a lazy request that resolves the icon through the preloader before delegating
 * to the fallback loader.
 */
package com.fenlerix.androidCommons.services.imagehandling

class SvgImageLoader(private val svgProvider: ImagePreloader, private val fallbackLoader: ImageLoader): ImageLoader {

    override fun load(icon: String): ImageRequest {
        return LazySvgImageRequest(icon, svgProvider, fallbackLoader)
    }

}
