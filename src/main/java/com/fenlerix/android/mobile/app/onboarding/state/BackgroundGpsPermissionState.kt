/*
 * Runs the onboarding step for background location permission. When FineLocationCheck reports
 * fine-location-only access, it opens BackgroundGpsPermissionActivity through the
 * RequestDispatcher and waits for its result; otherwise it skips the screen. Both paths end by
 * sending BACKGROUND_GPS_PERMISSION_STATE_ENDED to the TriggerReceiver, so the orchestrator moves
 * on the same way whether or not the screen was shown.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.FineLocationCheck
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.BackgroundGpsPermissionActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import com.fenlerix.coyote.services.permission.PermissionService

class BackgroundGpsPermissionState(private val stateMachine : TriggerReceiver<OnboardingExitPoint>,
                                   private val asyncActivityOperationService : RequestDispatcher,
                                   private val permissionService : PermissionService,
                                   private val userSettings : UserSettings
): Command {

    override fun execute() {
        // The check is built anew on every execute, so it reads the permission service and user
        // settings as they are when the step runs.
        if (FineLocationCheck(permissionService, userSettings).isFineLocationOnly()) {
            asyncActivityOperationService.startActivityClassForResult(BackgroundGpsPermissionActivity::class.java,
                    object : ActivityResultListener {
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            // The result code and intent are not read, so any result from the
                            // permission screen ends the step the same way.
                            stateMachine.trigger(MobileOnboardingOrchestratorExitState.BACKGROUND_GPS_PERMISSION_STATE_ENDED)
                        }
                    })
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.BACKGROUND_GPS_PERMISSION_STATE_ENDED)
        }
    }
}
