/*
 * Runs the discovery step of the onboarding machine. When the availability gate allows it, the
 * step shows the discovery message activity and reports DISCOVERY_DISPLAY_ENDED after any result.
 * Otherwise it skips the screen and reports DISCOVERY_ENDED at once. The two exits differ, so the
 * machine can tell a shown screen from a skipped one.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import app.gate.GalreRioGate;
import com.fenlerix.android.mobile.activity.galrerio.DiscoveryMessageActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class DiscoveryState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private RequestDispatcher dispatcher;
    private GalreRioAccountSource galreRioService;

    public DiscoveryState(TriggerReceiver<OnboardingExitPoint> stateMachine, RequestDispatcher dispatcher, GalreRioAccountSource galreRioService) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
        this.galreRioService = galreRioService;
    }

    @Override
    public final void execute() {
        // A new gate is built on every run, so availability is checked again each time the state
        // executes.
        if (new GalreRioGate(this.galreRioService).isGalreRioAvailable()) {
            this.dispatcher.startActivityClassForResult(DiscoveryMessageActivity.class, (resultCode, intent) -> onDiscoveryDisplayEnded(this));
        } else {
            ((FiniteStateMachine) this.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.DISCOVERY_ENDED);
        }
    }

    /**
     * Also reached through ActivityResultDispatcher with kind 0. Result code and intent are
     * ignored, and the stored receiver must be a FiniteStateMachine for the cast.
     */
    public static void onDiscoveryDisplayEnded(DiscoveryState state) {
        ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.DISCOVERY_DISPLAY_ENDED);
    }
}
