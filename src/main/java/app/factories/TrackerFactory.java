/*
 * Produces one of two values on demand, picked by kind. Kind 0 checks that the target is a
 * JumpModule, then builds a settings tracker controller from the current settings of the voice
 * assistant, notification, map and sound repositories, with the tracking service from Koin. Any
 * other kind looks up the drawable for the argument, a guidance instruction, in the target's
 * instruction drawable cache.
 */
package app.factories;

import app.instructions.InstructionDrawableCache;
import asset.copy.ActionTask;
import com.fenlerix.android.mobile.controllers.settings.MobileSettingsTrackerController;
import com.fenlerix.android.settings.model.MapSettings;
import com.fenlerix.android.settings.model.NotificationSettings;
import com.fenlerix.android.settings.model.SettingsState;
import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import tracking.TrackingService;
import instructions.GuidanceInstruction;
import org.koin.java.KoinJavaComponent;

import java.util.Objects;

public final class TrackerFactory implements ActionTask {
    public TrackerFactory(Object target, Object argument,int kind) {
        this.kind = kind;
        this.target = target;
        this.argument =argument;
    }

    public final int kind;
    public final Object target;
    /**
     * Used only by the drawable kind; kind 0 ignores it.
     */
    public final Object argument;
    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                Objects.requireNonNull((JumpModule) target);
                TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
                SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
                settingsRepositories.getAdvancedSettingsRepository().getAdvancedSettings();
                // Each repository's getSettings is called once per execute, at the time it runs.
                NotificationSettings notificationSettings = settingsRepositories.getNotificationSettingsRepository().getSettings();
                SettingsState voiceAssistantSettings = settingsRepositories.getVoiceAssistantSettingsRepository().getSettings();
                MapSettings mapSettings = settingsRepositories.getMapSettingsRepository().getSettings();
                SoundSettings soundSettings = settingsRepositories.getSoundSettingsRepository().getSettings();
                return new MobileSettingsTrackerController(voiceAssistantSettings, notificationSettings, mapSettings, trackingService, soundSettings);
            default:
                // A target that is not an InstructionDrawableCache, or an argument that is not a
                // GuidanceInstruction, fails at the cast.
                return ((InstructionDrawableCache) target).getDrawable((GuidanceInstruction) argument);
        }
    }
}
