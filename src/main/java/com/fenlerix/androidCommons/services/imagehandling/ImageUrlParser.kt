package com.fenlerix.androidCommons.services.imagehandling

class ImageUrlParser {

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
