package app.gate

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.model.UserSettings
import feature.LocationFeatureKeys

/**
 * Checks if the feature is available, its discovery is enabled and the launch count is at least 2.
 */
class FeatureGate(
    private val userSettings: UserSettings,
    private val featureCheckerService: FeatureCheckerService
) {
    /**
     * Settings are read only when LOCATION is available. An unset flag counts as true and an unset
     * count as 0.
     */
    fun isFeatureEnabled(): Boolean =
        featureCheckerService.isFeatureAvailable(LocationFeatureKeys.LOCATION) &&
                userSettings.shouldDisplaySpeedLimitDiscovery.coerce(true) &&
                userSettings.appLaunchCount.coerce(0) >= 2
}
