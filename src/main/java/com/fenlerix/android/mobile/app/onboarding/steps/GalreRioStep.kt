/*
 * An onboarding step whose visibility depends only on the injected eligibility check.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioEligibility
import com.fenlerix.coyote.onboarding.OnboardingStep

class GalreRioStep(private val galreRioDisplayManager: GalreRioEligibility) : OnboardingStep {
    override fun shouldDisplay(): Boolean {
        // The step keeps no state of its own, so each call asks the eligibility object again.
        return galreRioDisplayManager.isEligible()
    }
}
