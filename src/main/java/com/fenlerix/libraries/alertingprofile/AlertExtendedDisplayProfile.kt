/*
 * Adds a focused icon URL on top of an alert's display profile.
 */
package com.fenlerix.libraries.alertingprofile

interface AlertExtendedDisplayProfile {
    val focusedIconUrl: String
}
