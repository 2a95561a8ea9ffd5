/*
 * Starts onboarding with a login snapshot: whether the user is logged in and whether saved
 * credentials exist, both read from the login service each time startOnboarding runs.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.configuration.StartupConfiguration
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.coyote.onboarding.OnboardingLifecycle
import app.onboarding8.OnboardingState

class StartupController(
        private val onboardingOrchestrator: OnboardingLifecycle<OnboardingState>,
        private val loginService: LoginService) : StartupConfiguration {
    override fun startOnboarding() {
        onboardingOrchestrator.start(OnboardingState(loginService.isLoggedIn, loginService.hasSavedCredentials()))
    }
}
