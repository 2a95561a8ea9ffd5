/*
 * Adapts a library AlertAuthorizationProfile to the AuthorizationProfile interface under the alert
 * event type id given at construction. Each property reads through to the wrapped object on every
 * access, so no value is cached here.
 */
package com.fenlerix.android.service.alertingprofile.authorization

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.authorization.AuthorizationProfile
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.libraries.alertingprofile.AlertAuthorizationProfile

class AlertAuthorizationProfileWrapper(
    private val alertEventTypeId: Int,
    private val alertAuthorizationProfile: AlertAuthorizationProfile
) : AuthorizationProfile {
    override val id get() = alertEventTypeId

    /**
     * getValue throws NoSuchElementException when the library's settings group has no entry in
     * ProfileWrapperHelper.settingsGroups.
     */
    override val settingsGroup: SettingsGroup
        get() = ProfileWrapperHelper.settingsGroups.getValue(alertAuthorizationProfile.getSettingsGroup())

    override val isAuthorizationRequired get() = alertAuthorizationProfile.displaySettingsEnable()

    override fun toString() =
        "AuthorizationProfile \n(\n\tsettingsGroup: $settingsGroup\n\tshouldDisplaySettings:$isAuthorizationRequired\n)"
}
