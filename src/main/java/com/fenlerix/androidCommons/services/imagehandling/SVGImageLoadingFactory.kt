/*
 * Wraps each icon string in a new SVGImageLoadingRequest with its own fresh SVGRenderer.
 */
package com.fenlerix.androidCommons.services.imagehandling

class SVGImageLoadingFactory() : ImageLoadingFactory {

    override fun createRequest(icon: String): ImageLoadingRequest {
        return SVGImageLoadingRequest(icon, SVGRenderer())
    }
}
