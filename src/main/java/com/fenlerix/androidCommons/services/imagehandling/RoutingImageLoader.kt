/*
 * Dispatches each icon string by the type the parser reports: theme keys, data and remote database
 * icons go to their matching loader with the scheme stripped, and any other type yields a
 * DummyImageLoadingRequest.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.coyote.services.alertingprofile.display.profile.IconUrlType

class RoutingImageLoader(private val keyResolver: ImageUrlParser, private val dataLoader: ImageLoader, private val themeLoader: ImageLoader, private val remoteDbLoader: ImageLoader) : ImageLoader {

    override fun load(icon: String): ImageRequest {
        return when (keyResolver.getIconUrlType(icon)) {
            IconUrlType.THEME_KEYS -> themeLoader.load(keyResolver.stripScheme(icon))
            IconUrlType.DATA -> dataLoader.load(keyResolver.stripScheme(icon))
            IconUrlType.REMOTE_DB -> remoteDbLoader.load(keyResolver.stripScheme(icon))
            else -> DummyImageLoadingRequest()
        }
    }

}
