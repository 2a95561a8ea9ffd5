/*
 * Command that reports a fixed exit point to the onboarding state machine and then starts an
 * activity through the RequestDispatcher. The state machine is triggered before the activity start
 * is requested.
 */
package app.onboarding;

import android.app.Activity;

import app.activityrequest.RequestDispatcher;

import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

import asset.copy.Command;

public final class OnboardingTransition implements Command {
    private TriggerReceiver<OnboardingExitPoint> receiver;
    private RequestDispatcher dispatcher;
    private Class<? extends Activity> activityClass;
    private final OnboardingExitPoint exitPoint;

    public OnboardingTransition(TriggerReceiver<OnboardingExitPoint> receiver, RequestDispatcher dispatcher, Class<? extends Activity> activityClass, OnboardingExitPoint exitPoint) {
        this.receiver = receiver;
        this.dispatcher = dispatcher;
        this.activityClass = activityClass;
        this.exitPoint = exitPoint;
    }

    @Override
    public final void execute() {
        ((FiniteStateMachine) this.receiver).trigger(this.exitPoint);
        this.dispatcher.startActivityClass(this.activityClass, true);
    }
}
