package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioDisplayManager
import com.fenlerix.coyote.onboarding.OnboardingStep

/**
 * This step adds no conditions; the display manager decides.
 */
class GalreRioStep(private val galreRioDisplayManager: GalreRioDisplayManager) : OnboardingStep {
    override fun shouldDisplay(): Boolean {
        return galreRioDisplayManager.shouldDisplay()
    }
}
