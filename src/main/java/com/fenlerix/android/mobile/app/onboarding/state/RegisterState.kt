/*
 * Runs the registration step of onboarding, and a logged-in user skips it with ALREADY_LOGGED_IN.
 * Otherwise RegisterActivity is launched with the isB2B flag in its intent. The integer the
 * activity returns is mapped to a RegisterActivityResult, then to an exit point by
 * handleRegisterResult.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import asset.copy.Command
import asset.copy.Consumer
import com.fenlerix.android.mobile.activity.login.RegisterActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver

class RegisterState(
    private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
    private val asyncOperations: RequestDispatcher,
    private var isB2B: Boolean,
    private val loginService: LoginService
) : Command {

    override fun execute() {
        if (loginService.isLoggedIn()) {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_IN)
        } else {
            // A null result intent, a missing extra (read as -1) or any negative value gives no
            // result, so no exit is triggered. A value n selects the RegisterActivityResult
            // constant with ordinal n; for example, 0 picks the first declared constant.
            asyncOperations.startActivityWithResult(RegisterActivity::class.java, Consumer<Intent> { putIsB2bExtra(it) },
                ActivityResultListener { _, intent ->
                    intent?.let { data ->
                        val result = data.getIntExtra("RegisterResult", -1) // -1 is returned if the value was not found
                            .takeIf { it >= 0 }?.let { RegisterActivity.RegisterActivityResult.values()[it] }
                        result?.let { handleRegisterResult(it) }
                    }
                }
            )
        }
    }

    fun putIsB2bExtra(intent: Intent) {
        // Written into the intent that launches RegisterActivity, under the key "isB2B".
        intent.putExtra("isB2B", isB2B)
    }

    private fun handleRegisterResult(result: RegisterActivity.RegisterActivityResult) {
        // Results not listed here are ignored, which leaves the state machine where it is.
        when (result) {
            RegisterActivity.RegisterActivityResult.G0_TO_LOGIN -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.REGISTER_ERROR)
            RegisterActivity.RegisterActivityResult.REGISTER_SUCCESS -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.REGISTER_SUCCESS)
            RegisterActivity.RegisterActivityResult.REGISTER_SUCCESS_SHOW_ASK_PHONE_NUMBER -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.REGISTER_ASK_PHONE_NUMBER)
            else -> { /* nop */
            }
        }
    }
}
