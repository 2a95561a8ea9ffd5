/*
 * Holds whether settings are shown and which settings group, if any, applies.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.SettingsGroup

interface ProfileAuthorizationModel {
    val _display_settings : Boolean
    val _settings_group : SettingsGroup?
}
