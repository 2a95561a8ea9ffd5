package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.utils.commons.Duration

/**
 * Both answers are asked per alert, so strategies can wrap one another, as
 * SettingsBasedAlertClosingStrategy wraps a delegate.
 */
interface AlertClosingStrategy {

    /**
     * The delay after which an alert must be dismissed.
     *
     * @return Delay after which an alert must be dismissed.
     */
    fun getClosingDelay(alert: AlertEvent): Duration

    /**
     * The behavior that must be used when an alert wants to close its displayer.
     *
     * @return The behavior that must be used when an alert wants to close its displayer.
     */
    fun getClosingBehaviour(alert: AlertEvent): ClosingBehaviour
}
