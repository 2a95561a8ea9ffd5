/*
 * Runs the location permission step of onboarding. When PositioningCheck reports location
 * unavailable it shows GpsPermissionActivity; otherwise it moves on directly. Both paths fire the
 * same GPS_PERMISSION_STATE_ENDED exit, so the state machine goes on the same way whether or not
 * the user grants access.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.PositioningCheck
import app.position.speed.PositionService
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.GpsPermissionActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import com.fenlerix.coyote.services.permission.PermissionService

class GpsPermissionState(
        private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
        private val asyncOperations: RequestDispatcher,
        private val permissionService: PermissionService,
        private val positioningService: PositionService
) : Command {
    override fun execute() {
        if (PositioningCheck(permissionService, positioningService).isLocationUnavailable()) {
            // The result code and data are ignored, so any return from the activity, granted or
            // not, ends the step.
            asyncOperations.startActivityClassForResult(
                    GpsPermissionActivity::class.java,
                    ActivityResultListener { _, _ ->
                        stateMachine.trigger(MobileOnboardingOrchestratorExitState.GPS_PERMISSION_STATE_ENDED)
                    }
            )
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.GPS_PERMISSION_STATE_ENDED)
        }
    }
}
