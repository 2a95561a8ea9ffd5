/*
 * Carries out the login stage of onboarding by firing one exit on the state machine. execute asks
 * LoginService first; when logged out it queues LoginActivity through the request dispatcher,
 * whose listener later turns the returned ordinal into a LoginActivityResult and hands it to
 * handleLoginResult. The trigger therefore comes either at once or after the screen returns.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import asset.copy.Command
import com.fenlerix.android.mobile.activity.login.LoginActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver

/**
 * Login step: a logged-in user goes on at once; otherwise the login screen opens and its result
 * picks the exit.
 */
class LoginOnboardingState(
    private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
    private val asyncOperations: RequestDispatcher,
    private val loginService: LoginService
) : Command {

    override fun execute() {
        if (loginService.isLoggedIn()) {
            // Fires during execute itself, so the state machine moves on before any screen is
            // started.
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_IN)
        } else {
            // The listener runs later; an extra of 2 picks values()[2], the third declared
            // LoginActivityResult, and an ordinal past the last constant throws.
            asyncOperations.startActivityClassForResult(LoginActivity::class.java,
                ActivityResultListener { _, intent ->
                    // The screen returns the ordinal of its result under "loginHomeResult"; a
                    // missing result triggers no exit.
                    intent?.getIntExtra("loginHomeResult", -1)
                        ?.takeIf { it >= 0 }
                        ?.let { handleLoginResult(LoginActivity.LoginActivityResult.values()[it]) }
                })
        }
    }

    private fun handleLoginResult(result: LoginActivity.LoginActivityResult) {
        // when covers all six results with no else, so a new LoginActivityResult will not compile
        // until it is given an exit.
        val exit = when (result) {
            LoginActivity.LoginActivityResult.LOGIN_SUCCESS -> MobileOnboardingOrchestratorExitState.LOGIN_SUCCESS
            LoginActivity.LoginActivityResult.LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER -> MobileOnboardingOrchestratorExitState.LOGIN_SUCCES_SHOW_ASK_PHONE_NUMBER
            LoginActivity.LoginActivityResult.GO_TO_REGISTRATION -> MobileOnboardingOrchestratorExitState.LOGIN_GO_TO_REGISTRATION
            LoginActivity.LoginActivityResult.START_PARTNER_REGISTRATION -> MobileOnboardingOrchestratorExitState.LOGIN_START_PARTNER_REGISTRATION
            LoginActivity.LoginActivityResult.GO_TO_RETRIEVE_PASSWORD -> MobileOnboardingOrchestratorExitState.LOGIN_GO_TO_RETRIEVE_PASSWORD
            LoginActivity.LoginActivityResult.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY -> MobileOnboardingOrchestratorExitState.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY
        }
        stateMachine.trigger(exit)
    }
}
