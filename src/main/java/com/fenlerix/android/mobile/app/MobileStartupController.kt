/*
 * Starts the mobile onboarding flow at startup by handing the onboarding orchestrator an options
 * object built from the stored first-start setting and the current login status.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.configuration.StartupController
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOptions
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.parameter.Parameters
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.onboarding.OnboardingOrchestrator

/**
 * Mobile implementation of [StartupController]
 *
 * **This implementation launches the mobile onboarding process**
 */
class MobileStartupController(
        private val onboardingOrchestrator: OnboardingOrchestrator<MobileOnboardingOptions>,
        private val loginService: LoginService,
        private val generalSettingsRepository: GeneralSettingsRepository) : StartupController {

    /**
     * The parameters argument may be null and is never read, so the result depends only on
     * settings and login state at call time.
     */
    override fun configure(parameters: Parameters?) {
        // The first-start value is the stored firstStart setting passed through coerce(true), and
        // the logged-in flag is read from the login service at the moment configure runs.
        onboardingOrchestrator.start(MobileOnboardingOptions(
                generalSettingsRepository.generalSettings.firstStart.coerce(true),
                loginService.isLoggedIn()))
    }


}
