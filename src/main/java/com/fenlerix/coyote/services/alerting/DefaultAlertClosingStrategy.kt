package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.utils.commons.Duration

class DefaultAlertClosingStrategy(private val alertDisplayProfileRepository: AlertDisplayProfileRepository): AlertClosingStrategy {

    override fun getClosingDelay(alertEvent: AlertEvent): Duration {
        // The profile delay is read as milliseconds, so an autoClosingDelay of 5000 gives 5
        // seconds. The profile is looked up by type.code and userRestitutionId.
        return Duration.ofMillis(alertDisplayProfileRepository.getDisplayProfile(alertEvent.type.code, alertEvent.userRestitutionId).autoClosingDelay.toLong())
    }

    override fun getClosingBehaviour(alertEvent: AlertEvent): ClosingBehaviour {
        return alertDisplayProfileRepository.getDisplayProfile(alertEvent.type.code, alertEvent.userRestitutionId).panelClosingBehavior
    }

}
