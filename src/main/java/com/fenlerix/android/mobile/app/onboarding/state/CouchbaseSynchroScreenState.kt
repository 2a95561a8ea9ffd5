/*
 * Runs the remote database synchronisation step of onboarding. If a sync is pending, it starts
 * RemoteDbSyncActivity for a result and reports REMOTE_DATABASE_SYNCHRONISATION_ENDED once that
 * result arrives. Otherwise it reports the same exit state immediately. Because both paths send
 * the same state, the orchestrator moves on whatever the sync outcome.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator
import com.fenlerix.android.mobile.app.onboarding.RemoteDbSyncDisplayerManager
import com.fenlerix.android.mobile.app.onboarding.steps.RemoteDbSyncStep
import com.fenlerix.android.mobile.app.stateMachine.MobileRemoteDbSyncState
import com.fenlerix.android.mobile.app.stateMachine.WaitForMobileRemoteDbSyncState
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStateDispatcher
import com.fenlerix.coyote.onboarding.ExitStateSender
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine
import com.fenlerix.utils.VoidAction

/**
 * This state displays an activity shown during the remote database synchronisation.
 * When activity ends this state ends and triggers [OnboardingOrchestrator] to execute next step.
 */
class CouchbaseSynchroScreenState(private val sender: ExitStateSender<OnboardingOrchestratorExitState>,
                                  private val asyncActivityOperationService: AsyncActivityOperationService,
                                  private val remoteDbStateDispatcher: RemoteDbStateDispatcher,
                                  private val remoteDbSyncDisplayerManager: RemoteDbSyncDisplayerManager,
                                  private val stateMachine: CoyoteStateMachine) : VoidAction {
    /**
     * requestCode and data are ignored, so any activity result, including a cancelled one, ends
     * the step the same way.
     */
    private fun onSynchroResult(requestCode: Int, data: Intent?) {
        sender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.REMOTE_DATABASE_SYNCHRONISATION_ENDED)
    }

    override fun execute() {
        // A new step is built on each execute, so the pending check reflects the dispatcher and
        // displayer state at that moment.
        val step = RemoteDbSyncStep(remoteDbStateDispatcher, remoteDbSyncDisplayerManager)
        if (step.isRemoteDbSyncPending()) {
            // The function reference defers the exit-state send until the activity returns its
            // result; execute itself returns without waiting.
            asyncActivityOperationService.startActivityForResult(RemoteDbSyncActivity::class.java, ::onSynchroResult)
            WaitForMobileRemoteDbSyncState(stateMachine, MobileRemoteDbSyncState::resumeSync)
        } else {
            // With nothing pending, no screen is shown and onboarding proceeds at once.
            sender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.REMOTE_DATABASE_SYNCHRONISATION_ENDED)
        }
    }
}
