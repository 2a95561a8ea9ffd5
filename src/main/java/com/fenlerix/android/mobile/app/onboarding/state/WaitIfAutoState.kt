/*
 * Onboarding step that waits on a background activity while ConnectionStatus reports a connected
 * service and otherwise passes straight through. Either way it finishes with WAIT_IF_AUTO_ENDED on
 * the TriggerReceiver, sent after the activity's result when the activity was shown.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.connection.ConnectionStatus
import app.gate.ConnectionCheck
import asset.copy.Command
import com.fenlerix.android.automotive.androidauto.ui.background.AndroidAutoBackgroundActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import app.scope.KoinComponent
import org.koin.core.component.inject

class WaitIfAutoState(private val stateMachine : TriggerReceiver<OnboardingExitPoint>,
                      private val asyncActivityOperationService : RequestDispatcher
): Command, KoinComponent {

    /**
     * Resolved lazily through Koin on first access in execute, rather than passed in through the
     * constructor like the other dependencies.
     */
    private val lazyService: ConnectionStatus by inject()

    override fun execute() {
        // The connection is checked once per execute; nothing in this step reacts to later
        // connection changes.
        if (ConnectionCheck(lazyService).isServiceConnected()) {
            asyncActivityOperationService.startActivityClassForResult(AndroidAutoBackgroundActivity::class.java,
                    object : ActivityResultListener {
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            // Any result code ends the wait with the same exit point.
                            stateMachine.trigger(MobileOnboardingOrchestratorExitState.WAIT_IF_AUTO_ENDED)
                        }
                    })
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.WAIT_IF_AUTO_ENDED)
        }
    }

}
