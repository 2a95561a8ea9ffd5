package com.fenlerix.android.mobile.app.onboarding

import com.fenlerix.coyote.onboarding.OnboardingOrchestratorOptions

/**
 * Mobile implementation of [OnboardingOrchestratorOptions]
 */
class MobileOnboardingOptions(isFirstStart: Boolean, isAlreadyLogged: Boolean): OnboardingOrchestratorOptions {

    /**
     * Login state captured when onboarding starts. It does not follow later logins.
     */
    private val alreadyLogged: Boolean = isAlreadyLogged

    fun isAlreadyLogged() = alreadyLogged
}
