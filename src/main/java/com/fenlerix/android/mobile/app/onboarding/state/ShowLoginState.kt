/*
 * Opens the login screen and turns the result it returns into an onboarding exit state. execute()
 * asks the async activity service to start LoginActivity and passes handleLoginResult as the
 * callback for its result. The callback reads an ordinal from the returned intent, maps it to a
 * LoginActivityResult and sends the matching exit state through the ExitStateSender. Results it
 * does not recognise are only logged, so nothing is sent for them.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent

import com.fenlerix.android.mobile.activity.login.LoginActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.coyote.onboarding.ExitStateSender
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState
import com.fenlerix.utils.VoidAction

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ShowLoginState (private val exitStateSender: ExitStateSender<OnboardingOrchestratorExitState>,
                      private val asyncActivityOperationService: AsyncActivityOperationService
): VoidAction {

    private val logger: Logger = LoggerFactory.getLogger("javaClass")

    /**
     * Called by the activity service with the launched screen's result; it uses only the intent,
     * not the request code.
     */
    private fun handleLoginResult(requestCode: Int, data: Intent?) {
        // The result is passed back as an ordinal; a missing or negative value means no result
        val resultIndex = data?.getIntExtra("loginHomeResult", -1) ?: -1
        // A non-negative index selects the constant at that position, so 2 gives the third
        // declared constant, while -1 gives null.
        val result = if (resultIndex >= 0) LoginActivity.LoginActivityResult.values()[resultIndex] else null
        // Each of the six handled results sends exactly one exit state; null or any other constant
        // reaches else and sends nothing.
        when (result) {
            LoginActivity.LoginActivityResult.LOGIN_SUCCESS -> exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.LOGIN_SUCCES)
            LoginActivity.LoginActivityResult.LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER -> exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.LOGIN_SUCCES_SHOW_ASK_PHONE_NUMBER)
            LoginActivity.LoginActivityResult.GO_TO_REGISTRATION -> exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.LOGIN_GO_TO_REGISTRATION)
            LoginActivity.LoginActivityResult.START_PARTNER_REGISTRATION -> exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.LOGIN_START_PARTNER_REGISTRATION)
            LoginActivity.LoginActivityResult.GO_TO_RETRIEVE_PASSWORD -> exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.LOGIN_GO_TO_RETRIEVE_PASSWORD)
            LoginActivity.LoginActivityResult.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY -> exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY)
            else -> logger.warn("LoginActivityResult error $result")
        }
    }

    override fun execute() {
        // The function reference ties this state's handler to the started activity's result.
        asyncActivityOperationService.startActivityForResult(LoginActivity::class.java, ::handleLoginResult)
    }
}
