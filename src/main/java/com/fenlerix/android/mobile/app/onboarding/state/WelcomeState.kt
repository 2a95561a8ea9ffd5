/*
 * Onboarding step that routes the user toward registering, logging in, or past the welcome screen.
 * When NeitherFlagGate, built from canRegister and canLogin, reports isNeitherSet, WelcomeActivity
 * is shown and its result code picks the exit. Otherwise WELCOME_END is sent immediately.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.NeitherFlagGate
import asset.copy.Command
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver

class WelcomeState(private val stateMachine : TriggerReceiver<OnboardingExitPoint>,
                   private val asyncActivityOperationService : RequestDispatcher,
                   private val canRegister : Boolean,
                   private val canLogin : Boolean
): Command {

    override fun execute() {
        if (NeitherFlagGate(canRegister, canLogin).isNeitherSet()) {
            asyncActivityOperationService.startActivityClassForResult(WelcomeActivity::class.java,
                    object : ActivityResultListener {
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            // Result code 11 sends WELCOME_ACTIVITY_END_TO_REGISTER and 12 sends
                            // WELCOME_ACTIVITY_END_TO_LOGIN. Any other code matches no branch, so
                            // no trigger is sent from this step.
                            when (resultCode) {
                                11 ->  stateMachine.trigger(MobileOnboardingOrchestratorExitState.WELCOME_ACTIVITY_END_TO_REGISTER)
                                12 -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.WELCOME_ACTIVITY_END_TO_LOGIN)
                            }
                        }
                    })
        } else {
            // This branch skips WelcomeActivity entirely, so neither the register nor the login
            // exit is sent.
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.WELCOME_END)
        }
    }

}
