/*
 * Wraps every request from the delegate loader in a ThemedRequest, so a null result falls back to
 * a theme icon.
 */
package com.fenlerix.androidCommons.services.imagehandling

import app.drawable.DrawableProvider

class ThemedImageLoader(private val theme: DrawableProvider, private val delegate: ImageLoader) : ImageLoaderService {

    override fun load(icon: String): ImageRequest {
        return ThemedRequest(theme, delegate.load(icon))
    }

}
