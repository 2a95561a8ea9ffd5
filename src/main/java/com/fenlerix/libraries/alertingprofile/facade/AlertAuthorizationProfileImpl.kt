package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertAuthorizationProfile
import com.fenlerix.libraries.alertingprofile.SettingsGroup
import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel

data class AlertAuthorizationProfileImpl(private val model: ProfileAuthorizationModel) : AlertAuthorizationProfile {

    override fun displaySettingsEnable(): Boolean = model.get_display_settings()

    /**
     * A null settings group from the model falls back to TRAFFIC.
     */
    override fun getSettingsGroup(): SettingsGroup = model.get_settings_group() ?: SettingsGroup.TRAFFIC

}
