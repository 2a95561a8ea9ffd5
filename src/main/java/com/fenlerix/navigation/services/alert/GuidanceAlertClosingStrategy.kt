/*
 * Wraps another closing strategy so that, while navigating, an alert closes according to the
 * display profile for its point of interest and user restitution id, and otherwise as the delegate
 * decides. The navigation state is read on every call, so the delay and the behaviour for one
 * alert can come from different sources if navigation starts or stops in between.
 */
package com.fenlerix.navigation.services.alert

import com.fenlerix.coyote.maps.services.navigation.NavigationStateService
import com.fenlerix.coyote.services.alerting.AlertClosingStrategy
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.utils.commons.Duration

class GuidanceAlertClosingStrategy(
    private val navigationStateService: NavigationStateService,
    private val alertDisplayProfileRepository: AlertDisplayProfileRepository,
    private val delegate : AlertClosingStrategy
) : AlertClosingStrategy {

    override fun getClosingDelay(alertEvent: AlertEvent): Duration {
        if (!navigationStateService.isNavigating) {
            return delegate.getClosingDelay(alertEvent)
        }
        val delay = alertDisplayProfileRepository.getDisplayProfile(alertEvent.poiId,alertEvent.userRestitutionId)
                .autoClosingDelayInGuidance
        // The profile value is taken as milliseconds: 5000 becomes a five-second delay.
        return Duration.ofMillis(delay.toLong())
    }

    override fun getClosingBehaviour(alertEvent: AlertEvent): ClosingBehaviour {
        if (!navigationStateService.isNavigating) {
            return delegate.getClosingBehaviour(alertEvent)
        }
        return alertDisplayProfileRepository.getDisplayProfile(alertEvent.poiId,alertEvent.userRestitutionId).
                    panelClosingBehaviorDuringGuidance
    }
}
