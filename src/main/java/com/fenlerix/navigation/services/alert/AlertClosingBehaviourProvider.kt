/*
 * Supplies the closing time and closing behaviour of vigilance alert panels. While navigation is
 * active, both values come from the alert profile found by the area's sequence number and user
 * restitution id. Otherwise both calls are handed to the wrapped default mapper.
 */
package com.fenlerix.navigation.services.alert

import app.alerts.profile.AlertProfileRepository
import app.measure.Duration2
import app.navigation.events.NavigationStateProvider
import alertmodel.VigilanceArea
import alertmodel.VigilanceDisplayMapper
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour

class AlertClosingBehaviourProvider(private val navigationStateService: NavigationStateProvider,
                                    private val alertingProfiles: AlertProfileRepository,
                                    private val defaultBehaviour: VigilanceDisplayMapper): VigilanceDisplayMapper {
    override fun getRemainingTime(area: VigilanceArea): Duration2 {
        if (!navigationStateService.isNavigating) {
            return defaultBehaviour.getRemainingTime(area)
        }

        // The profile's autoClosingDelayInGuidance is converted to Long and read as milliseconds,
        // so a delay of 5000 yields a five-second duration.
        return Duration2.ofMillis(alertingProfiles.getAlertProfile(area.sequenceNumber,
            area.userRestitutionId)
            .autoClosingDelayInGuidance.toLong()
        )
    }

    override fun getClosingBehaviour(area: VigilanceArea): ClosingBehaviour {
        if (!navigationStateService.isNavigating) {
            return defaultBehaviour.getClosingBehaviour(area)
        }

        // This is the same profile lookup as getRemainingTime, but it returns the panel closing
        // behaviour set for guidance.
        return alertingProfiles.getAlertProfile(area.sequenceNumber,
            area.userRestitutionId)
            .panelClosingBehaviorDuringGuidance
    }


}
