package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.coyote.onboarding.OnboardingStep
import com.fenlerix.coyote.services.freemium.FreemiumService
import com.fenlerix.library.common.model.profile.UnlockProfileModel

/**
 * Only applies while freemium is active: when [alreadyLogged], if freemium is available or the unlock
 * profile is embedded and the user is logged in; otherwise, before the sync step has passed
 * ([syncStepPassed] = false), if the user is logged in.
 */
class FreemiumStopStep(
    private val loginService: LoginService,
    private val freemiumService: FreemiumService,
    private val syncStepPassed: Boolean,
    private val alreadyLogged: Boolean,
    private val valriLin: ValriLin): OnboardingStep
{
    override fun shouldDisplay(): Boolean {
        // Outside freemium this step is never shown, whatever the login state.
        if (!freemiumService.isFreemiumActive) return false;

        // A user who was not logged in once the sync step has passed never sees this step.
        if (!alreadyLogged && syncStepPassed) return false

        return if (alreadyLogged) {
            // Availability alone is enough; the login check applies only to an embedded unlock
            // profile.
            freemiumService.isFreemiumAvailable() || (valriLin.unlockProfileModel.profileOrigin == UnlockProfileModel.ProfilOriginEnum.EMBEDDED && loginService.isLoggedIn())
        } else {
            loginService.isLoggedIn()
        }
    }
}
