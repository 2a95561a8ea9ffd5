/*
 * Runs the try-and-buy onboarding step. It checks eligibility first. If the step is available, it
 * records an offer-open event and launches OldGalreRioActivity for a result, and the returned
 * intent decides which exit state goes to the state machine. Otherwise it triggers
 * TRY_AND_BUY_ENDED at once. The exit state is triggered asynchronously in the result callback
 * when the activity is launched, and inside execute itself otherwise.
 */
package galrerio

import android.content.Intent
import analytics.OfferOpenEvent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import asset.copy.Command
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioEligibility
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import onboarding.galrerio.GalreRioChecker
import tracking.TrackingService

/**
 * Runs the try-and-buy step of onboarding and reports how it ended.
 */
class GalreRioExitHandler(private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
                           private val asyncActivityOperationService: RequestDispatcher,
                           private val displayManager: OldGalreRioEligibility,
                           private val trackingService: TrackingService) : Command {

    override fun execute() {
        // A new checker is created on each execute, so eligibility is evaluated again every time.
        if (GalreRioChecker(displayManager).isAvailable()) {
            trackingService.track(OfferOpenEvent("try_and_buy"))
            // LoginIntentAction is passed as the intent consumer for this launch.
            asyncActivityOperationService.startActivityWithResult(OldGalreRioActivity::class.java, LoginIntentAction,
                    object : ActivityResultListener {
                        // The request code is not checked.
                        override fun onActivityResult(requestCode: Int, data: Intent?) {
                            // Only an extra that is explicitly true selects the freemium stop; a
                            // null intent or a missing extra ends with DISPLAY_ENDED.
                            if (data != null && data.getBooleanExtra("try_and_buy_exit_to_freemium_stop", false)) {
                                stateMachine.trigger(MobileOnboardingOrchestratorExitState.TRY_AND_BUY_ENDED_FREEMIUM_STOP)
                            } else {
                                stateMachine.trigger(MobileOnboardingOrchestratorExitState.TRY_AND_BUY_DISPLAY_ENDED)
                            }
                        }
                    })
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.TRY_AND_BUY_ENDED)
        }
    }
}
