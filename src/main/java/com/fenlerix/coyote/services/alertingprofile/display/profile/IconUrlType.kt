/*
 * Kind of source an alert icon URL refers to, or unknown.
 */
package com.fenlerix.coyote.services.alertingprofile.display.profile

enum class IconUrlType {
    THEME_KEYS,
    DATA,
    REMOTE_DB,
    UNKNOWN
}
