package feature

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService

/**
 * Environment requirements of the location features (the speed limit discovery and the speed
 * limit declaration): both are active up to production.
 */
class LocationFeatureKeys private constructor(maxEnvLevel: FeatureCheckerService.Environment) :
    FeatureCheckerService.EnvironmentRequirement(maxEnvLevel) {

    companion object {
        @JvmField
        val LOCATION = LocationFeatureKeys(FeatureCheckerService.Environment.PROD)

        @JvmField
        val SPEED_LIMIT_DECLARATION = LocationFeatureKeys(FeatureCheckerService.Environment.PROD)
    }
}
