/*
 * Runs the first-launch screens step of onboarding. A FirstLaunchStep built over the settings
 * service decides whether this is the first launch. If it is, the step's activity is started and,
 * once a result comes back, the stored flag is cleared and FIRST_LAUNCH_SCREENS_ENDED is sent. If
 * it is not, the same exit state is sent at once, so the flow moves on either way.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.app.onboarding.steps.FirstLaunchStep;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.onboarding.ExitStateSender;
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.utils.VoidAction;

public class FirstLaunchScreensState implements VoidAction {

    private ExitStateSender<OnboardingOrchestratorExitState> exitStateSender;
    private SettingsService settingsService;
    private AsyncActivityOperationService asyncActivityOperationService;

    public FirstLaunchScreensState(ExitStateSender<OnboardingOrchestratorExitState> exitStateSender, AsyncActivityOperationService asyncActivityOperationService,SettingsService settingsService) {
        this.exitStateSender = exitStateSender;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.settingsService = settingsService;
    }

    @Override
    public void execute() {
        // A new step is built on each execute, so the flag is read from settings afresh every run.
        FirstLaunchStep firstLaunchStep = new FirstLaunchStep(settingsService);
        if(firstLaunchStep.isFirstLaunch()){
            asyncActivityOperationService.startActivityForResult(firstLaunchStep.getActivityClass(), (resultCode, data) -> {
                // The flag is cleared in the result callback whatever resultCode is. Until that
                // callback fires the flag stays true, so a later run shows the screens again.
                firstLaunchStep.clearFirstLaunch();
                exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.FIRST_LAUNCH_SCREENS_ENDED);
            });
        } else {
            // Not a first launch: the screens are skipped and the exit state goes out before
            // execute returns.
            exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.FIRST_LAUNCH_SCREENS_ENDED);
        }

    }
}
