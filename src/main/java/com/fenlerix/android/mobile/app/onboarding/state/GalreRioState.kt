/*
 * Decides whether to show the GalreRio offer screen during onboarding and reports one of three
 * exit points to the TriggerReceiver. When GalreRioCheck allows it, an offer-open event is
 * tracked, GalreRioActivity is started with LoginStrategyAction applied to its intent, and the
 * result intent picks the exit. When the check does not allow it, TRY_AND_BUY_ENDED is sent at
 * once. The orchestrator can thus tell apart a skipped offer, a shown offer and a Freemium stop.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import analytics.OfferOpenEvent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.gate.GalreRioCheck
import asset.copy.Command
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioEligibility
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import tracking.TrackingService

class GalreRioState(private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
                     private val asyncActivityOperationService : RequestDispatcher,
                     private val displayManager : GalreRioEligibility,
                     private val trackingService: TrackingService
): Command {
    override fun execute() {
        if (GalreRioCheck(displayManager).shouldShowGalreRio()) {
            // The event is tracked only on the path where the offer screen is actually launched.
            trackingService.track(OfferOpenEvent("try_and_buy"))

            asyncActivityOperationService.startActivityWithResult(GalreRioActivity::class.java,
                    LoginStrategyAction,
                    object : ActivityResultListener {
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            // A null result intent and a missing extra both count as false, so
                            // either one ends in TRY_AND_BUY_DISPLAY_ENDED.
                            if(intent != null && intent.getBooleanExtra("try_and_buy_exit_to_freemium_stop", false)){
                                // User wants a Freemium account. We Stop onboarding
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
