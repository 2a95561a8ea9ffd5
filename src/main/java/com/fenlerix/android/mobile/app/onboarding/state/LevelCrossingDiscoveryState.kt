/*
 * Runs the level crossing discovery state of onboarding. LevelCrossingDiscoveryStep decides
 * whether LevelCrossingDiscoveryActivity is opened for a result or skipped. Either way the sender
 * gets the same exitState, so this class only controls whether the screen appears.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import com.fenlerix.android.mobile.activity.onboarding.LevelCrossingDiscoveryActivity
import com.fenlerix.android.mobile.app.onboarding.steps.LevelCrossingDiscoveryStep
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.coyote.onboarding.ExitStateSender
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService
import com.fenlerix.coyoteInfrastructure.services.SettingsService
import com.fenlerix.utils.VoidAction

/**
 * exitState is fixed at construction and is the only value this class sends.
 */
class LevelCrossingDiscoveryState(
    private val sender: ExitStateSender<OnboardingOrchestratorExitState>,
    private val asyncActivityOperationService: AsyncActivityOperationService,
    private val settingsService: SettingsService,
    private val levelCrossingAvailabilityService: LevelCrossingAvailabilityService,
    private val exitState: OnboardingOrchestratorExitState
): VoidAction {
    override fun execute() {
        // A new step is built on each call, so settings and availability are read afresh every
        // time execute runs.
        if (LevelCrossingDiscoveryStep(settingsService, levelCrossingAvailabilityService).shouldDisplay()) {
            // The handler ignores both arguments, so exitState is sent once the activity returns,
            // whatever its result code.
            asyncActivityOperationService.startActivityForResult(LevelCrossingDiscoveryActivity::class.java,
                StartActivityForResultResultHandler { _, _ -> sender.send(exitState) })
        } else {
            sender.send(exitState)
        }
    }
}
