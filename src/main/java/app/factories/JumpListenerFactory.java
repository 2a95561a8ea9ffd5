/*
 * Task that builds an OnboardingJumpListener from the application, lifecycle dispatcher and
 * general settings repository. The ReleaseNoteHandler is fetched from Koin when execute runs. The
 * listener registers itself with the lifecycle dispatcher when constructed, so each execute adds
 * another registered listener.
 */
package app.factories;

import app.util2.ActivityLifecycleDispatcher;
import asset.copy.ActionTask;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import org.koin.java.KoinJavaComponent;

public final class JumpListenerFactory implements ActionTask {
    public final CoyoteApplication application;
    public final ActivityLifecycleDispatcher lifecycle;
    public final SettingsRepositories settings;

    public JumpListenerFactory(CoyoteApplication coyoteApplication, ActivityLifecycleDispatcher lifecycleDispatcher, SettingsRepositories settingsRepositories) {
        this.application = coyoteApplication;
        this.lifecycle = lifecycleDispatcher;
        this.settings = settingsRepositories;
    }

    @Override
    public final Object execute() {
        // The general settings repository is read from the stored SettingsRepositories at execute
        // time, not in the constructor.
        return new OnboardingJumpListener(this.application, this.lifecycle, (ReleaseNoteHandler) KoinJavaComponent.get(ReleaseNoteHandler.class), this.settings.getGeneralSettingsRepository());
    }
}
