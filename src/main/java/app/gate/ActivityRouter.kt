/*
 * Hands out a fixed enabled flag taken at construction and asks the feature checker service which
 * activity class to launch.
 */
package app.gate

import android.app.Activity
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import app.cytanix.getGalreRioActivityClass

/**
 * Resolves the activity class to launch.
 */
class ActivityRouter(
    private val enabled: Boolean,
    private val featureCheckerService: FeatureCheckerService
) {
    /**
     * The class comes from the imported extension on the feature checker service and is looked up
     * again on every call.
     */
    fun resolveActivityClass(): Class<out Activity> =
        featureCheckerService.getGalreRioActivityClass()

    fun isEnabled(): Boolean = enabled
}
