/*
 * Reports whether consent must still be collected by pairing a feature switch with the current
 * consent status.
 */
package app.gate

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase
import feature.FeatureKey

/**
 * Checks if GDPR consent is still needed.
 */
class GdprCheck(
    private val featureCheckerService: FeatureCheckerService,
    private val getGdprStatusUseCase: GetGDPRStatusUseCase
) {
    fun isGdprConsentRequired(): Boolean {
        // When the feature is unavailable the use case is never invoked; otherwise any status
        // other than VALID yields true.
        return featureCheckerService.isFeatureAvailable(FeatureKey.GDPR_CONSENT) &&
                getGdprStatusUseCase() != GetGDPRStatusUseCase.GdprStatus.VALID
    }
}
