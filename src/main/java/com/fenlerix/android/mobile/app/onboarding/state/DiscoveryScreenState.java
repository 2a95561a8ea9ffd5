/*
 * Onboarding state action that either shows the discovery screen or skips it. When a DiscoveryStep
 * reports that discovery is needed, it launches DiscoveryMessageActivity for a result, and the
 * exit state is sent only later from the result callback. Otherwise it sends a different exit
 * state at once, so the orchestrator can tell whether the screen was shown.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import com.fenlerix.android.mobile.activity.galrerio.DiscoveryMessageActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.app.onboarding.steps.DiscoveryStep;
import com.fenlerix.android.mobile.services.onboarding.galrerio.DiscoveryService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.onboarding.ExitStateSender;
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState;
import com.fenlerix.utils.VoidAction;

public class DiscoveryScreenState implements VoidAction {

    private ExitStateSender<OnboardingOrchestratorExitState> exitSender;
    private AsyncActivityOperationService activityOperations;
    private DiscoveryService discoveryService;

    public DiscoveryScreenState(ExitStateSender<OnboardingOrchestratorExitState> exitSender,
                                AsyncActivityOperationService activityOperations,
                                DiscoveryService discoveryService) {
        this.exitSender = exitSender;
        this.activityOperations = activityOperations;
        this.discoveryService = discoveryService;
    }

    /**
     * Called from the activity result callback with this state passed in explicitly. It sends
     * DISCOVERY_DISPLAY_ENDED whatever the resultCode or data, so any way of leaving the screen
     * ends the step the same way.
     */
    public static void onDiscoveryResult(DiscoveryScreenState context, int resultCode, Intent data) {
        context.exitSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.DISCOVERY_DISPLAY_ENDED);
    }

    @Override
    public void execute() {
        DiscoveryStep discoveryStep = new DiscoveryStep(discoveryService);
        if(discoveryStep.isDiscoveryNeeded()) {
            // The exit state is not sent here. It waits until the started activity returns a
            // result.
            activityOperations.startActivityForResult(DiscoveryMessageActivity.class,
                    (resultCode, data) -> onDiscoveryResult(this, resultCode, data));
        }
        else {
            // Sent right away when discovery is not needed, with no activity started.
            exitSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.DISCOVERY_ENDED);
        }
    }
}
