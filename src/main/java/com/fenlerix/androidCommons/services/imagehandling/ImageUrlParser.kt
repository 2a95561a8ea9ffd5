package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.coyote.services.alertingprofile.display.profile.IconUrlType

class ImageUrlParser {

    /**
     * The kind of source the icon URL's scheme names; UNKNOWN for any other string.
     */
    fun getIconUrlType(iconUrl: String): IconUrlType = when {
        iconUrl.startsWith("themes_key://") -> IconUrlType.THEME_KEYS
        iconUrl.startsWith("data://") -> IconUrlType.DATA
        iconUrl.startsWith("couchbase://") -> IconUrlType.REMOTE_DB
        else -> IconUrlType.UNKNOWN
    }

    fun stripScheme(iconUrl: String): String {
        var result :String = iconUrl
        if (iconUrl.startsWith("themes_key://")) {
            result = result.substring("themes_key://".length)
        }
        else if (iconUrl.startsWith("data://")) {
            result = result.substring("data://".length)
        }
        else if (iconUrl.startsWith("couchbase://")) {
            result = result.substring("couchbase://".length)
        }
        return result
    }
}
