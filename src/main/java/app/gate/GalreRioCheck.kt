package app.gate

import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioEligibility

/**
 * Checks if the GalreRio screen should be shown.
 */
class GalreRioCheck(
    private val galreRioDisplayManager: GalreRioEligibility
) {
    /**
     * There is no caching; each call asks the eligibility manager again.
     */
    fun shouldShowGalreRio(): Boolean = galreRioDisplayManager.isEligible()
}
