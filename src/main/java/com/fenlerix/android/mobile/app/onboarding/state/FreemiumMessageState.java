/*
 * Shows the freemium message screen when FreemiumService reports freemium available, then hands
 * control back by sending the exit state given at construction. When freemium is not available,
 * that state is sent at once. Nothing is stored, so the screen shows on every execute for as long
 * as freemium stays available.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import com.fenlerix.android.mobile.app.onboarding.steps.FreemiumMessageStep;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.onboarding.ExitStateSender;
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.utils.VoidAction;

public class FreemiumMessageState implements VoidAction {
    private ExitStateSender<OnboardingOrchestratorExitState> exitStateSender;
    private FreemiumService freemiumService;
    private AsyncActivityOperationService asyncActivityOperationService;
    /**
     * Supplied by the caller rather than fixed here. Both branches of execute send exactly this
     * value.
     */
    private final OnboardingOrchestratorExitState exitState;

    public FreemiumMessageState(ExitStateSender<OnboardingOrchestratorExitState> exitStateSender,
                                AsyncActivityOperationService asyncActivityOperationService,
                                OnboardingOrchestratorExitState exitState,
                                FreemiumService freemiumService) {
        this.exitStateSender = exitStateSender;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.exitState = exitState;
        this.freemiumService = freemiumService;
    }

    @Override
    public void execute() {
        FreemiumMessageStep freemiumMessageStep = new FreemiumMessageStep(freemiumService);
        if(freemiumMessageStep.isFreemiumAvailable()){
            // resultCode and data are ignored, so any result, including a cancelled screen,
            // continues the flow.
            asyncActivityOperationService.startActivityForResult(freemiumMessageStep.getActivityClass(), (resultCode, data) -> {
                exitStateSender.send(exitState);
            });
        } else {
            // Freemium is unavailable, so no screen is shown and the exit state is sent before
            // execute returns.
            exitStateSender.send(exitState);
        }
    }
}
