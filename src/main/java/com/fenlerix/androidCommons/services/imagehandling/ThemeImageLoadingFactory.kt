/*
 * Builds theme-based image requests, passing the one shared theme view model and the icon key to
 * each new ThemeImageLoadingRequest.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel

class ThemeImageLoadingFactory(private val themeViewModel: ThemeViewModel): ImageLoadingFactory {

    override fun createRequest(icon: String): ImageLoadingRequest {
        return ThemeImageLoadingRequest(themeViewModel, icon)
    }

}
