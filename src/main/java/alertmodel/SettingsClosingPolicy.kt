/*
 * Wraps another closing policy and, for tutor and average-speed danger-zone areas, replaces its
 * remaining time with a user setting or a fallback duration. Areas in other settings groups, and
 * the closing behaviour of every area, are answered by the wrapped policy.
 */
package alertmodel

import app.measure.Duration2
import app.misc.CountryUpdateChecker
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour

class SettingsClosingPolicy(
    private val settings: AlertSettingsRepository,
    private val fallbackSpeedProvider: CountryUpdateChecker, // provides the duration used when no override is set
    private val authorizationProfileRepository: SettingsGroupProvider,
    private val delegatePolicy: VigilanceDisplayMapper
) : VigilanceDisplayMapper {

    override fun getRemainingTime(vigilanceArea: VigilanceArea): Duration2 {
        val authorizationProfile = authorizationProfileRepository.getGroup(vigilanceArea.getSequenceNumber())
        val settingsGroup = authorizationProfile.settingsGroup
        // Only these two groups consult the override setting; every other group falls through to
        // the delegate.
        if (settingsGroup == SettingsGroup.TUTOR || settingsGroup == SettingsGroup.DANGER_ZONE_AVERAGE_SPEED) {
            val overrideTimeMillis = settings.alertSettings.tutorZoneAlertDismissType.get()
            if (overrideTimeMillis != null) {
                // The stored string is parsed as a decimal number of seconds; a non-numeric value
                // makes parseDouble throw NumberFormatException.
                val overrideTime = Duration2.ofSeconds(java.lang.Double.parseDouble(overrideTimeMillis))
                val timeLimit = delegatePolicy.getRemainingTime(vigilanceArea)
                // Keeps the override only when it is at least the delegate's time: an override of
                // 10 s against a delegate of 8 s gives 10 s, while 5 s against 8 s gives 8 s.
                return if (overrideTime.isAtLeast(timeLimit)) overrideTime else timeLimit
            } else {
                // no override configured: use the fallback duration
                return fallbackSpeedProvider.getPollInterval()
            }
        }
        return delegatePolicy.getRemainingTime(vigilanceArea)
    }

    override fun getClosingBehaviour(vigilanceArea: VigilanceArea): ClosingBehaviour? {
        return delegatePolicy.getClosingBehaviour(vigilanceArea)
    }
}
