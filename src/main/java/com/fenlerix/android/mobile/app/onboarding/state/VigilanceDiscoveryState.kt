/*
 * Runs the vigilance discovery state of onboarding. VigilanceDiscoveryStep decides from settings,
 * availability and isFirstStart whether VigilanceDiscoveryActivity is opened for a result. The
 * same exitState goes to the sender on both paths, either after the activity returns or at once.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import com.fenlerix.android.mobile.activity.onboarding.VigilanceDiscoveryActivity
import com.fenlerix.android.mobile.app.onboarding.steps.VigilanceDiscoveryStep
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.coyote.onboarding.ExitStateSender
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService
import com.fenlerix.coyoteInfrastructure.services.SettingsService
import com.fenlerix.utils.VoidAction

class VigilanceDiscoveryState(
    private val sender: ExitStateSender<OnboardingOrchestratorExitState>,
    private val asyncActivityOperationService: AsyncActivityOperationService,
    private val settingsService: SettingsService,
    private val vigilanceAvailabilityService: VigilanceAvailabilityService,
    private val isFirstStart: Boolean,
    private val exitState: OnboardingOrchestratorExitState
): VoidAction {
    override fun execute() {
        // isFirstStart is only passed on to the step. When it is true the step returns false and
        // exitState is sent immediately.
        if (VigilanceDiscoveryStep(settingsService, vigilanceAvailabilityService, isFirstStart).shouldDisplay()) {
            // Both handler arguments are ignored, so even a result other than RESULT_OK moves
            // onboarding on to exitState.
            asyncActivityOperationService.startActivityForResult(VigilanceDiscoveryActivity::class.java,
                StartActivityForResultResultHandler { _, _ -> sender.send(exitState) })
        } else {
            sender.send(exitState)
        }
    }
}
