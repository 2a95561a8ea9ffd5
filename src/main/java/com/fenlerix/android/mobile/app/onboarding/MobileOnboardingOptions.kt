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

    /**
     * Whether onboarding runs for the first start.
     */
    private val firstStart: Boolean = isFirstStart

    fun isAlreadyLogged() = alreadyLogged

    fun isFirstStart() = firstStart
}
