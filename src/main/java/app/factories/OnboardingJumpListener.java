/*
 * Lifecycle-registered controller that connects the release-note handler with the jump activity.
 * When onReady runs and the jump setting is on, it launches the jump activity for a result. When
 * that result is RESULT_OK, onJumpResult reports the release note as displayed. Before onReady,
 * checkSignInPrompt asks the handler to wait for a response, passing this listener as callback. It
 * does so only if the settings configuration loads with status 0 and the sign-in user stats are
 * filled.
 */
package app.factories;

import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.mobile.app.onboarding.state.ActivityResultDispatcher;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;

import com.fenlerix.controller.Controller;
import app.util2.ActivityLifecycleDispatcher;
import app.util2.ActivityLifecycleHandler;

import org.koin.java.KoinJavaComponent;

public final class OnboardingJumpListener extends ActivityLifecycleHandler implements Controller, ReleaseNoteHandler.ReleaseNoteCallback {
    private final CoyoteApplication application;
    /**
     * Set to true by onReady and never reset, so every later checkSignInPrompt call does nothing.
     */
    private boolean onboardingShown;
    private final ReleaseNoteHandler jumpActivity;
    private final GeneralSettingsRepository settings;

    OnboardingJumpListener(CoyoteApplication coyoteApplication, ActivityLifecycleDispatcher activityLifecycleDispatcher, ReleaseNoteHandler releaseNoteHandler, GeneralSettingsRepository generalSettingsRepository) {
        this.application = coyoteApplication;
        this.jumpActivity = releaseNoteHandler;
        this.settings = generalSettingsRepository;
        activityLifecycleDispatcher.addListener(this);
    }

    @Override
    public final void onReady() {
        this.onboardingShown = true;
        Boolean jumpEnabled = (Boolean) this.settings.getGeneralSettings().getJumpEnabled().get();
        // A null jump setting counts as disabled, so the activity is launched only for an explicit
        // true.
        if (jumpEnabled != null && jumpEnabled.booleanValue()) {
            ((JumpActivityHandler) KoinJavaComponent.get(JumpActivityHandler.class)).launchForResult(new ActivityResultDispatcher(this, 1));
        }
    }

    @Override
    public final void checkSignInPrompt(Activity activity) {
        if (!this.onboardingShown) {
            SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
            // Only a load status of 0 is accepted. The sign-in check reads the configuration the
            // load just filled, so the load must run first.
            if (this.application.getSettingsService().loadSettingsConfiguration(settingsConfiguration) == 0 && settingsConfiguration.getSigninInfo().isUserStatFilled()) {
                this.jumpActivity.waitForResponse(this);
            }
        }
    }

    public static void onJumpResult(OnboardingJumpListener onboardingJumpListener, int i) {
        // -1 is Activity.RESULT_OK
        if (i == -1) {
            onboardingJumpListener.jumpActivity.releaseNoteDisplayed();
        }
    }
}
