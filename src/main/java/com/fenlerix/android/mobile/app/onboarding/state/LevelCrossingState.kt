/*
 * Shows the level crossing discovery screen when LevelCrossingCheck, built from the user settings
 * and the availability service, says the alert should be shown, then fires the exit point passed
 * to the constructor. Because the exit is a constructor argument rather than a fixed value, the
 * same class can sit at more than one place in the onboarding flow.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.LevelCrossingCheck
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.LevelCrossingDiscoveryActivity
import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService

class LevelCrossingState(private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
                         private val asyncOperations: RequestDispatcher,
                         private val userSettings: UserSettings,
                         private val levelCrossingAvailabilityService: LevelCrossingAvailabilityService,
                         private val exitState: OnboardingExitPoint) : Command {

    override fun execute() {
        val levelCrossingCheck = LevelCrossingCheck(userSettings, levelCrossingAvailabilityService)
        if (levelCrossingCheck.shouldShowLevelCrossingAlert()) {
            // Whatever the activity returns, the step ends with exitState, the same exit as the
            // skip path below.
            asyncOperations.startActivityClassForResult(
                    LevelCrossingDiscoveryActivity::class.java,
                    ActivityResultListener { _, _ ->
                        stateMachine.trigger(exitState)
                    }

            )
        } else {
            stateMachine.trigger(exitState)
        }
    }
}
