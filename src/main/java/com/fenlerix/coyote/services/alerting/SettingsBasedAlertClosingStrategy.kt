package com.fenlerix.coyote.services.alerting

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.utils.commons.Duration

/**
 * A decorator that allow the user to configure the closing delay of tutor alerts.
 *
 * For tutor and danger zone average speed alerts, the closing delay returned by this closing strategy will be the
 * maximum from:
 * * The delay from the delegate
 * * The delay from the settings
 *
 * The delay will come from [fallbackTutorDelay] if no settings exists on the application.
 * Other alerts use the delay from the delegate.
 *
 * @property settings Application settings.
 * @property fallbackTutorDelay The delay used for tutor alerts when no settings value exists.
 * @property authorizationProfileRepository The repository of alert authorization profiles. Used to retrieve the
 * settings group of an alert.
 * @property delegate The closing strategy to use whenever the closing delay is not the settings one.
 */
class SettingsBasedAlertClosingStrategy(private val settings: AlertSettingsRepository,
                                        private val fallbackTutorDelay: FallbackTutorDelay,
                                        private val authorizationProfileRepository: AlertAuthorizationProfileRepository,
                                        private val delegate: AlertClosingStrategy) : AlertClosingStrategy {

    override fun getClosingDelay(alertEvent: AlertEvent): Duration {
        // The settings group comes from the authorization profile for alertEvent.poiId, not the
        // type.poiId that DefaultAlertClosingStrategy uses.
        val settingsGroup = authorizationProfileRepository.getAuthorizationProfile(alertEvent.poiId).settingsGroup

        return if (settingsGroup == SettingsGroup.TUTOR || settingsGroup == SettingsGroup.DANGER_ZONE_AVERAGE_SPEED) {
            // Tutor alerts are configurable in settings
            val delaySettingsValue = settings.general.infoDisplayAutoCloseDelay.get()
            // With no user setting, the fallback is returned as is and the delegate is not
            // consulted, so the result may be shorter than the profile delay.
            if (delaySettingsValue == null) {
                return fallbackTutorDelay.delay
            } else {
                // The setting is in seconds and may be fractional: a value of 2.5 gives a 2500 ms
                // delay.
                val delay = Duration.ofSecondsDecimal(delaySettingsValue.toDouble())
                val delayFromDelegate = delegate.getClosingDelay(alertEvent)

                // The longer delay wins. A 3 s setting against a 5 s delegate gives 5 s, and an 8
                // s setting gives 8 s. On a tie the setting is kept.
                return if (delay.isAtLeast(delayFromDelegate)) delay else delayFromDelegate
            }

        } else {
            // Alerts outside the tutor and average speed danger zone groups ignore the user
            // setting entirely.
            delegate.getClosingDelay(alertEvent)
        }
    }

    /**
     * User settings never change the closing behaviour; only the delay is adjusted.
     */
    override fun getClosingBehaviour(alertEvent: AlertEvent): ClosingBehaviour {
        return delegate.getClosingBehaviour(alertEvent)
    }
}
