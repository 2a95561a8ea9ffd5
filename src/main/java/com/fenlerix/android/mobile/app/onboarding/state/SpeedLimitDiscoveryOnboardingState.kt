/*
 * Runs the speed limit discovery step: a FeatureGate over the user settings and the feature
 * checker decides whether SpeedLimitDiscoveryActivity is queued through the request dispatcher,
 * and the step never chooses among exits itself.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.FeatureGate
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.SpeedLimitDiscoveryActivity
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver

/**
 * Speed limit discovery step. exitState comes from the caller and is triggered both after the
 * discovery screen returns and when the screen is not shown.
 */
class SpeedLimitDiscoveryOnboardingState(private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
                                         private val asyncOperations: RequestDispatcher,
                                         private val userSettings: UserSettings,
                                         private val exitState: OnboardingExitPoint,
                                         private val featureCheckerService: FeatureCheckerService) : Command {

    override fun execute() {
        // A new gate is made on each execute; nothing from an earlier run is kept here.
        if (FeatureGate(userSettings, featureCheckerService).isFeatureEnabled()) {
            // The listener ignores both result arguments, so any return of the screen leads to the
            // exit.
            asyncOperations.startActivityClassForResult(
                    SpeedLimitDiscoveryActivity::class.java,
                    ActivityResultListener { _, _ ->
                        stateMachine.trigger(exitState)
                    }
            )
        } else {
            // With the feature disabled, the exit fires during execute itself and no screen is
            // started.
            stateMachine.trigger(exitState)
        }
    }
}
