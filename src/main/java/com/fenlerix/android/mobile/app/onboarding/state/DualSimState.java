/*
 * Runs the dual-SIM step of the onboarding machine. It always launches the dual-SIM activity for a
 * result and, when that result returns, fires DUAL_SIM_ENDED. There is no branch that skips the
 * screen.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class DualSimState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private RequestDispatcher dispatcher;

    public DualSimState(TriggerReceiver<OnboardingExitPoint> stateMachine, RequestDispatcher dispatcher) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        // DUAL_SIM_ENDED is only triggered through onDualSimEnded, whatever the result.
        this.dispatcher.startActivityClassForResult(DualSimActivity.class, (resultCode, intent) -> onDualSimEnded(this));
    }

    /**
     * Static so a result callback can reach the state. The receiver given to the constructor must
     * be a FiniteStateMachine, or this cast fails.
     */
    public static void onDualSimEnded(DualSimState state) {
        ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.DUAL_SIM_ENDED);
    }
}
