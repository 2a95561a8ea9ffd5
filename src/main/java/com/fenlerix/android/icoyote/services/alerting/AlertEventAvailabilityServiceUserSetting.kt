/*
 * Decides availability from user settings. It looks up the authorization profile for the event id,
 * takes that profile's settings group, and asks AlertGroupSettings for the group's sound type.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository

class AlertEventAvailabilityServiceUserSetting(private val alertGroupSettings: AlertGroupSettings,
                                               private val alertAuthorizationProfileRepository: AlertAuthorizationProfileRepository) : AlertEventAvailabilityService {
    override fun isEventAvailable(alertEventId: Int): Boolean {
        // A sound type of exactly 0 marks the event unavailable; any other value, including a
        // negative one, makes it available.
        return alertGroupSettings.getSoundType(
            alertAuthorizationProfileRepository.getAuthorizationProfile(alertEventId)
                .settingsGroup
        ) != 0
    }
}
