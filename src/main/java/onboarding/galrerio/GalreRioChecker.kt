/*
 * Reports availability by forwarding the injected OldGalreRioEligibility's isEligible result.
 */
package onboarding.galrerio

import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioEligibility

class GalreRioChecker(private val galreRioDisplayManager: OldGalreRioEligibility) {

    fun isAvailable(): Boolean {
        return galreRioDisplayManager.isEligible()
    }
}
