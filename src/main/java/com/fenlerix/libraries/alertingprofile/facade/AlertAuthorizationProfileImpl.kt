/*
 * Exposes a stored authorization model through the profile interface, reading each answer straight
 * from the model on every call.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertAuthorizationProfile
import com.fenlerix.libraries.alertingprofile.SettingsGroup
import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel

data class AlertAuthorizationProfileImpl(private val model: ProfileAuthorizationModel) : AlertAuthorizationProfile {

    override fun displaySettingsEnable(): Boolean = model._display_settings

    /**
     * A null settings group in the model falls back to TRAFFIC.
     */
    override fun getSettingsGroup(): SettingsGroup = model._settings_group ?: SettingsGroup.TRAFFIC

}
