/*
 * Shows the onboarding message screen chosen by ActivityRouter, or skips it when the router
 * reports it disabled. Both paths end through finishOnboardingMessage with
 * ONBOARDING_MESSAGE_ENDED.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.ActivityRouter
import asset.copy.Command
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver

class OnboardingMessageState(
    private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
    private val asyncOperations: RequestDispatcher,
    private val isEnabled: Boolean,
    private val featureCheckerService: FeatureCheckerService
) : Command {

    override fun execute() {
        val router = ActivityRouter(isEnabled, featureCheckerService)
        // The early return keeps the activity from launching once the exit has been fired.
        if (!router.isEnabled()) {
            finishOnboardingMessage()
            return
        }
        // The router picks the activity class. DefaultStrategyExtra.INSTANCE goes in the argument
        // position where GdprState passes its intent filler.
        asyncOperations.startActivityWithResult(router.resolveActivityClass(), DefaultStrategyExtra.INSTANCE, ActivityResultListener { _, _ -> finishOnboardingMessage() })
    }

    private fun finishOnboardingMessage() {
        stateMachine.trigger(MobileOnboardingOrchestratorExitState.ONBOARDING_MESSAGE_ENDED)
    }
}
