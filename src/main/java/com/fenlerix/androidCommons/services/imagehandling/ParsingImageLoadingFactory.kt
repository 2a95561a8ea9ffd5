/*
 * Dispatches each icon string to one of three factories by its scheme, passing the string on
 * without its prefix. Any other string gets a DummyImageLoadingRequest, which delivers null.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.coyote.services.alertingprofile.display.profile.IconUrlType

class ParsingImageLoadingFactory(
    private val urlParser: ImageUrlParser,
    private val svgImageLoadingFactory: ImageLoadingFactory,
    private val themeImageLoadingFactory: ImageLoadingFactory,
    private val remoteDbImageLoadingFactory: ImageLoadingFactory
    ) : ImageLoadingFactory {

    override fun createRequest(icon: String): ImageLoadingRequest {
        // Repeats ImageUrlParser.getIconUrlType inline, so the two prefix lists must be kept in
        // sync with stripScheme.
        val urlType = icon.run {
            return@run when {
                this.startsWith("themes_key://") -> IconUrlType.THEME_KEYS
                this.startsWith("data://") -> IconUrlType.DATA
                this.startsWith("couchbase://") -> IconUrlType.REMOTE_DB
                else -> IconUrlType.UNKNOWN
            }
        }

        return when(urlType) {
            IconUrlType.REMOTE_DB -> remoteDbImageLoadingFactory.createRequest(urlParser.stripScheme(icon))
            IconUrlType.THEME_KEYS -> themeImageLoadingFactory.createRequest(urlParser.stripScheme(icon))
            IconUrlType.DATA -> svgImageLoadingFactory.createRequest(urlParser.stripScheme(icon))
            else -> DummyImageLoadingRequest()
        }
    }
}
