/*
 * Shows the onboarding message step only to users already logged in, as fixed at construction.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.coyote.onboarding.OnboardingStep

class OnboardingMessageStep(
    private val alreadyLogged: Boolean
) : OnboardingStep
{
    override fun shouldDisplay(): Boolean {
        return alreadyLogged
    }
}
