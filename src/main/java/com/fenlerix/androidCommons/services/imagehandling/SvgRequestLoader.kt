/*
 * Each call builds a new SVG request with its own renderer.
 */
package com.fenlerix.androidCommons.services.imagehandling

class SvgRequestLoader() : ImageLoader {

    override fun load(icon: String): ImageRequest {
        return SVGImageLoadingRequest(icon, SVGRenderer())
    }

}
