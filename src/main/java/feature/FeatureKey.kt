package feature

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService

/**
 * Environment requirements of the GDPR features: both are active up to production.
 */
class FeatureKey private constructor(maxEnvLevel: FeatureCheckerService.Environment) :
    FeatureCheckerService.EnvironmentRequirement(maxEnvLevel) {

    companion object {
        @JvmField
        val GDPR = FeatureKey(FeatureCheckerService.Environment.PROD)

        @JvmField
        val GDPR_CONSENT = FeatureKey(FeatureCheckerService.Environment.PROD)
    }
}
