/*
 * Adds a single focused-icon URL to an alert's display settings.
 */
package com.fenlerix.libraries.alertingprofile.model

interface ProfileExtendedDisplayModel {
    val _focused_icon_url : String
}
