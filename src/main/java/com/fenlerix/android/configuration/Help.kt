package com.fenlerix.android.configuration

/**
 * The help pages of the service, as HelpUrlProvider builds their addresses.
 */
object Help {
    /**
     * A page, by the path segment that names it in its address.
     */
    enum class UrlType(val parameter: String) {
        HELP("help"),
        TUTO("tuto"),
        RELEASE_NOTE("release_note"),
        CGU("cgu"),
        PRIVACY("privacy")
    }
}
