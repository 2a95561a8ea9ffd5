package com.fenlerix.android.service.alertingprofile.authorization

import com.fenlerix.coyote.services.alertingprofile.authorization.AuthorizationProfile
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup

/**
 * Returned when no authorization profile exists: TRAFFIC group, and authorization is never
 * required.
 */
class FallbackAuthorizationProfile(private val alertEventTypeId: Int) : AuthorizationProfile {
    override val settingsGroup: SettingsGroup
        get() = SettingsGroup.TRAFFIC

    override val id get() = alertEventTypeId

    override val isAuthorizationRequired: Boolean
        get() = false
}
