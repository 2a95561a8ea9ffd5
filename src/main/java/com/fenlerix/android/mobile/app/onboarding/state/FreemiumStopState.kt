/*
 * Runs the freemium stop step of onboarding and reports to the state machine how it ended. execute
 * asks UnlockCheck whether the stop applies. If it does, execute sets the feature gate, listens
 * for login status and launches FreemiumStopActivity; otherwise it clears the gate and exits at
 * once. While the activity is open, a sign-out ends the step with a logout exit, and the activity
 * result ends it through applyExitState; both paths unregister the login callback.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.actions.CodeResolver
import app.gate.UnlockCheck
import asset.copy.Command
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.mobile.activity.onboarding.FreemiumStopActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import freemium.FreemiumService

class FreemiumStopState(
    private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
    private val asyncOperations: RequestDispatcher,
    private val loginService: LoginService,
    private val freemiumService: FreemiumService,
    private val globalJumpConfig: ProfileConfigManager,
    private val isFreemiumFirstStop: Boolean,
    private val isFreemiumSecondStop: Boolean
) : Command, LoginService.LoginStatusCallback {

    /**
     * Only SIGNED_OUT reacts. Other statuses, and the error and details arguments, are ignored and
     * leave the callback registered.
     */
    override fun onLoginStatus(status: LoginService.LoginStatus?, error: LoginService.LoginError?, details: CodeResolver?) {
        if (status == LoginService.LoginStatus.SIGNED_OUT) {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.FREEMIUM_STOP_LOGOUT)
            loginService.removeLoginStatusCallback(this)
        }
    }

    override fun execute() {
        if (UnlockCheck(loginService, freemiumService, isFreemiumFirstStop, isFreemiumSecondStop, globalJumpConfig).canUnlock()) {
            freemiumService.featureGate = true
            loginService.addLoginStatusCallback(this)
            // Inside this lambda, this still refers to the state object, so the callback
            // registered just above is the one removed.
            asyncOperations.startActivityWithResult(FreemiumStopActivity::class.java, LoginStrategyExtra.INSTANCE, ActivityResultListener { _, _ ->
                onFreemiumStopResult(isFreemiumFirstStop)
                loginService.removeLoginStatusCallback(this)
            })
        } else {
            freemiumService.featureGate = false
            applyExitState(isFreemiumFirstStop, false)
        }
    }

    private fun onFreemiumStopResult(alreadyLogged: Boolean) {
        applyExitState(alreadyLogged, true)
    }

    /**
     * Depending if the user was already logged in (first stop), the returned state is different.
     */
    private fun applyExitState(alreadyLogged: Boolean, stopEnded: Boolean) {
        // alreadyLogged is checked first, so a first stop always yields
        // FREEMIUM_ALREADY_LOGGED_STOP_ENDED, even on the skip path. For example,
        // isFreemiumFirstStop true with canUnlock false gives that exit, not
        // FREEMIUM_STOP_SKIPPED.
        when {
            alreadyLogged -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.FREEMIUM_ALREADY_LOGGED_STOP_ENDED)
            stopEnded -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.FREEMIUM_STOP_ENDED)
            else -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.FREEMIUM_STOP_SKIPPED)
        }
    }
}
