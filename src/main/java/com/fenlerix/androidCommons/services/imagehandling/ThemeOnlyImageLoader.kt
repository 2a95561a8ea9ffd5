package com.fenlerix.androidCommons.services.imagehandling

import app.drawable.DrawableProvider

/**
 * An ImageLoader that interprets the string to fetch as a theme key
 */
class ThemeOnlyImageLoader(private val theme: DrawableProvider) : ImageLoader {

    override fun load(icon: String): ImageRequest {
        // The icon string is used unchanged as the theme key.
        return ThemeImageLoadingRequest(theme, icon)
    }

}
