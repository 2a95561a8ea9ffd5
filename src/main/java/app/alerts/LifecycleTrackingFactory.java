/*
 * Builds one of three lifecycle-related objects by kind. It reads the argument as a
 * CoyoteApplication for 0, an AppModule for 1, or a JumpModule for any other value.
 */
package app.alerts;

import app.activity.ActivityHost;
import app.audio2.AudioStreamConfig;
import app.factories.JumpModule;
import app.lifecycle.LifecycleBinder;
import audiostream.VolumeControlStreamBinder;
import asset.copy.ActionTask;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.tracking.SettingsTrackingController;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class LifecycleTrackingFactory implements ActionTask {
    // selects which object execute() builds
    public final int kind;
    public final Object argument;

    public LifecycleTrackingFactory(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // asset.copy.ActionTask
    public final Object execute() {
        int i = this.kind;
        if (i == 0) {
            CoyoteApplication coyoteApplication = (CoyoteApplication) this.argument;
            // Constructing the tracker registers it with the application, so each execute() with
            // kind 0 adds one more lifecycle callback listener.
            return new ActivityLifecycleTracker(KoinJavaComponent.get(LifecycleBinder.class), coyoteApplication);
        }
        if (i == 1) {
            Objects.requireNonNull((AppModule) this.argument);
            // Only the general settings repository is passed on, not the whole
            // SettingsRepositories.
            return new SettingsTrackingController(KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository());
        }
        // Any kind other than 0 and 1 lands here. The module is only null-checked, while the
        // binder's inputs come from Koin.
        Objects.requireNonNull((JumpModule) this.argument);
        ActivityHost activityHost = KoinJavaComponent.get(ActivityHost.class);
        AudioStreamConfig audioStreamConfig = KoinJavaComponent.get(AudioStreamConfig.class);
        return new VolumeControlStreamBinder(audioStreamConfig, activityHost);
    }
}
