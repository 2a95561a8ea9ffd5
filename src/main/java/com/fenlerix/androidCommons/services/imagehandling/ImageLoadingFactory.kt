/*
 * Creates one image loading request for a given icon string.
 */
package com.fenlerix.androidCommons.services.imagehandling

interface ImageLoadingFactory {
    fun createRequest(iconUrl: String): ImageLoadingRequest
}
