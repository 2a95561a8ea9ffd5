/*
 * Checks features against an environment fixed at construction. The environment comes from the
 * constant "production": lowercased, it contains neither "integration" nor "preproduction", so it
 * is always PROD.
 */
package app.features

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
/**
 * A feature checker based on environement.
 */
class EnvironmentFeatureChecker(sAutoConfigurationService: CoroutineScope?) : FeatureCheckerService {

    private val environment: FeatureCheckerService.Environment

    init {
        environment = when {
            "production".lowercase(Locale.ROOT).contains("integration") -> FeatureCheckerService.Environment.INT
            "production".lowercase(Locale.ROOT).contains("preproduction") -> FeatureCheckerService.Environment.PREPROD
            else -> FeatureCheckerService.Environment.PROD
        }
    }

    override fun isFeatureAvailable(feature: FeatureCheckerService.EnvironmentRequirement): Boolean {
        // A feature is available when its maxEnvLevel ordinal is at least the ordinal of the
        // current environment.
        return feature.maxEnvLevel.ordinal >= environment.ordinal
    }
}
