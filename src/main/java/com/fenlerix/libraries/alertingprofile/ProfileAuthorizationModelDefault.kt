/*
 * ProfileAuthorizationModel data holder; _display_settings must be passed, while _settings_group
 * defaults to null.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel

data class ProfileAuthorizationModelDefault(
    override val _display_settings: Boolean,
    override val _settings_group: SettingsGroup? = null
) : ProfileAuthorizationModel
