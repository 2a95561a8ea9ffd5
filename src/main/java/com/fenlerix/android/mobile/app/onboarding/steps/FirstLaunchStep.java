/*
 * Wraps the "first_launch" boolean setting and names the activity that shows the first-launch
 * screens.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import android.app.Activity;

import com.fenlerix.android.mobile.activity.onboarding.FirstLaunchActivity;
import com.fenlerix.coyote.onboarding.OnboardingStep;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class FirstLaunchStep implements OnboardingStep {

    private final SettingsService settingsService;

    public FirstLaunchStep(SettingsService settingsService) {
        this.settingsService = settingsService;
    }

    public Class<? extends Activity> getActivityClass() {
        return FirstLaunchActivity.class;
    }

    /**
     * Writing false is what stops later runs from showing the screens.
     */
    public void clearFirstLaunch(){
        settingsService.putBoolean("first_launch", false);
    }

    public boolean isFirstLaunch(){
        // A missing key defaults to true. On a fresh install this returns true until
        // clearFirstLaunch writes false.
        return settingsService.getBoolean("first_launch", true);
    }
}
