package com.fenlerix.android.service.alertingprofile.authorization

import com.fenlerix.coyote.services.alertingprofile.authorization.AuthorizationProfile
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup

/**
 * Returned when no authorization profile exists: TRAFFIC group, and authorization is never
 * required.
 */
class FallbackAuthorizationProfile(private val alertEventTypeId: Int) : AuthorizationProfile {
    override fun getSettingsGroup(): SettingsGroup {
        return SettingsGroup.TRAFFIC
    }

    override fun getId() = alertEventTypeId

    override fun isAuthorizationRequired(): Boolean {
        return false
    }
}
