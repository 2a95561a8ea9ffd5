/*
 * Runs the notification permission step of onboarding, where NotificationPermissionCheck decides
 * whether NotificationPermissionActivity is shown. Either way the step ends with
 * NOTIFICATION_PERMISSION_STATE_ENDED, so the next state does not depend on what the user chose.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.NotificationPermissionCheck
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.NotificationPermissionActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import com.fenlerix.coyote.services.permission.PermissionService

class NotificationPermissionState(
        private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
        private val asyncOperations: RequestDispatcher,
        private val permissionService: PermissionService
) : Command {
    override fun execute() {
        if (NotificationPermissionCheck(permissionService).needsNotificationPermission()) {
            // The listener ignores the result code and intent, so backing out of the screen ends
            // the step just like granting permission.
            asyncOperations.startActivityClassForResult(
                    NotificationPermissionActivity::class.java,
                    ActivityResultListener { _, _ ->
                        stateMachine.trigger(MobileOnboardingOrchestratorExitState.NOTIFICATION_PERMISSION_STATE_ENDED)
                    }
            )
        } else {
            // Reached when no permission is needed, which skips the screen with no user
            // interaction.
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.NOTIFICATION_PERMISSION_STATE_ENDED)
        }
    }
}
