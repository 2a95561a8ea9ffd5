/*
 * Wraps the last step of onboarding as a reusable action whose collaborators, target activity
 * class and exit state are all fixed by the constructor. Each execute call repeats both steps, so
 * running it twice sends the exit state twice and asks for two activity starts.
 */
package com.fenlerix.android.onboarding;

import android.app.Activity;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.onboarding.ExitStateSender;
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState;
import com.fenlerix.utils.VoidAction;

/**
 * Sends the given onboarding exit state and starts the given activity.
 */
public class LaunchMainActivityState implements VoidAction {

    private ExitStateSender<OnboardingOrchestratorExitState> exitStateSender;
    private AsyncActivityOperationService asyncActivityOperations;
    private Class<? extends Activity> activityClass;
    private final OnboardingOrchestratorExitState exitState;

    public LaunchMainActivityState(ExitStateSender<OnboardingOrchestratorExitState> exitStateSender, AsyncActivityOperationService asyncActivityOperations,
                                   Class<? extends Activity> activityClass, OnboardingOrchestratorExitState exitState) {
        this.exitStateSender = exitStateSender;
        this.asyncActivityOperations = asyncActivityOperations;
        this.activityClass = activityClass;
        this.exitState = exitState;
    }

    @Override
    public void execute() {
        // Sent before the start request, so the exit state is already reported by the time the
        // activity launch is requested.
        exitStateSender.send(exitState);
        asyncActivityOperations.startActivity(activityClass, true);
    }
}
