/*
 * Onboarding step for remote database synchronisation. RemoteDbSyncGate, built from the status
 * provider and the onboarding status source, says whether a sync is pending. If one is,
 * RemoteDbSyncActivity is opened, and REMOTE_DATABASE_SYNCHRONISATION_ENDED goes to the onboarding
 * TriggerReceiver only once that activity returns a result. If none is pending, the same exit is
 * sent straight away. The exit point always goes to onboardingStateMachine, not to stateMachine.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.RemoteDbSyncGate
import app.onboarding8.OnboardingStatusSource
import app.remotedb.RemoteDbStatusProvider
import app.state.StateTransitionObserver
import asset.copy.Command
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import statemachine2.StateMachine

class RemoteDbSyncState(private val onboardingStateMachine: TriggerReceiver<OnboardingExitPoint>,
                        private val asyncActivityOperationService: RequestDispatcher,
                        private val remoteDbStateDispatcher: RemoteDbStatusProvider,
                        private val remoteDbSyncDisplayerManager: OnboardingStatusSource,
                        private val stateMachine: StateMachine
): Command {
    override fun execute() {
        // The gate is built fresh on each execute from both status sources, so it reflects their
        // state at that moment.
        if (RemoteDbSyncGate(remoteDbStateDispatcher, remoteDbSyncDisplayerManager).isRemoteDbSyncPending()) {
            asyncActivityOperationService.startActivityClassForResult(RemoteDbSyncActivity::class.java,
                    object : ActivityResultListener {
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            // The result code and intent are ignored, so every result from the
                            // sync screen ends the step the same way.
                            onboardingStateMachine.trigger(MobileOnboardingOrchestratorExitState.REMOTE_DATABASE_SYNCHRONISATION_ENDED)
                        }
                    })
            StateTransitionObserver(stateMachine)
        } else {
            onboardingStateMachine.trigger(MobileOnboardingOrchestratorExitState.REMOTE_DATABASE_SYNCHRONISATION_ENDED)
        }
    }
}
