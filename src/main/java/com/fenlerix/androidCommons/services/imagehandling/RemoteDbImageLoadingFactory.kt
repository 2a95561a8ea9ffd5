/*
 * Creates a RemoteDbImageLoadingRequest per icon, giving each one the shared SVG provider and
 * delegate factory.
 */
package com.fenlerix.androidCommons.services.imagehandling

class RemoteDbImageLoadingFactory(
    private val svgProvider: SVGProvider,
    private val delegate: ImageLoadingFactory

) : ImageLoadingFactory {
    override fun createRequest(icon: String): ImageLoadingRequest {
        return RemoteDbImageLoadingRequest(icon, svgProvider, delegate)
    }
}
