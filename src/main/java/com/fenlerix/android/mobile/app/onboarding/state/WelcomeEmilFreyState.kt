/*
 * Onboarding step that shows the partner welcome activity only when UnlockPartnerCheck finds an
 * unlock partner available. The step's single ended exit is sent in both cases: after the activity
 * returns when it was shown, and at once otherwise. Later steps therefore do not depend on which
 * branch ran.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.UnlockPartnerCheck
import asset.copy.Command
import com.fenlerix.android.mobile.activity.emilfrey.WelcomeEmilFreyActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.service.unlock.UnlockPartnerService
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver

class WelcomeEmilFreyState(private val stateMachine : TriggerReceiver<OnboardingExitPoint>,
                           private val asyncActivityOperationService : RequestDispatcher,
                           private val unlockPartnerService : UnlockPartnerService
): Command {

    override fun execute() {
        // Availability is asked of UnlockPartnerService each time the step runs.
        if (UnlockPartnerCheck(unlockPartnerService).isUnlockPartnerAvailable()) {
            asyncActivityOperationService.startActivityClassForResult(WelcomeEmilFreyActivity::class.java,
                    object : ActivityResultListener {
                        // The result code and intent are not read; every result maps to the same
                        // exit.
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            stateMachine.trigger(MobileOnboardingOrchestratorExitState.WELCOME_EMILFREY_ENDED)
                        }
                    })
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.WELCOME_EMILFREY_ENDED)
        }
    }

}
