/*
 * Builds each settings repository on one SharedPrefStorageDataAccessor over a single
 * SharedPreferences, so all of them read and write the same store. The constructor creates the
 * accessor and then the fifteen repositories. Only after all of them exist does it hand itself to
 * the owner's applyDefaults. The getters return those same instances for the object's life. clear
 * wipes the whole store beneath every repository at once.
 */
package com.fenlerix.android.settings.repository;

import android.content.SharedPreferences;

import com.fenlerix.android.settings.SettingsDefaultsApplier;
import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor;

/**
 * Wrapper for all settings repositories, built on shared preferences.
 * Instantiates all settings repositories, using a shared `SharedPrefStorageDataAccessor` instance.
 * <p>
 * Also holds a reference to the shared preferences, enabling clear() operations.
 * </p>
 */
public final class SettingsRepositories {

    /**
     * Kept only so clear can open an editor; the repositories reach the data through the shared
     * accessor instead.
     */
    private final SharedPreferences preferences;
    private final AlertSettingsRepository alertSettingsRepository;
    private final GeneralSettingsRepository generalSettingsRepository;
    private final SoundSettingsRepository soundSettingsRepository;
    private final MapSettingsRepository mapSettingsRepository;
    private final SpeedLimitSettingsRepository speedLimitSettingsRepository;
    private final AdvancedSettingsRepository advancedSettingsRepository;
    private final MapUpdateSettingsRepository mapUpdateSettingsRepository;
    private final NotificationSettingsRepository notificationSettingsRepository;
    private final DemoSettingsRepository demoSettingsRepository;
    private final UserSettingsRepository userSettingsRepository;
    private final OfflineMapsSettingsRepository offlineMapsSettingsRepository;
    private final TutorialSettingsRepository tutorialSettingsRepository;
    private final VocalSettingsRepository vocalSettingsRepository;
    private final VoiceAssistantSettingsRepository voiceAssistantSettingsRepository;
    private final StartupSettingsRepository startupSettingsRepository;

    /**
     * The owner parameter is typed as the marker interface but is cast to SettingsDefaultsApplier,
     * so passing any other implementation throws ClassCastException at the end of construction.
     */
    public SettingsRepositories(SettingsRepositoryOwner defaultsApplier, SharedPreferences preferences) {
        this.preferences = preferences;
        // One accessor is shared by every repository, so each of them sees writes made through any
        // other.
        SharedPrefStorageDataAccessor storageAccessor = new SharedPrefStorageDataAccessor(preferences);
        alertSettingsRepository = new AlertSettingsRepository(storageAccessor);
        generalSettingsRepository = new GeneralSettingsRepository(storageAccessor);
        soundSettingsRepository = new SoundSettingsRepository(storageAccessor);
        mapSettingsRepository = new MapSettingsRepository(storageAccessor);
        speedLimitSettingsRepository = new SpeedLimitSettingsRepository(storageAccessor);
        advancedSettingsRepository = new AdvancedSettingsRepository(storageAccessor);
        mapUpdateSettingsRepository = new MapUpdateSettingsRepository(storageAccessor);
        notificationSettingsRepository = new NotificationSettingsRepository(storageAccessor);
        demoSettingsRepository = new DemoSettingsRepository(storageAccessor);
        userSettingsRepository = new UserSettingsRepository(storageAccessor);
        offlineMapsSettingsRepository = new OfflineMapsSettingsRepository(storageAccessor);
        tutorialSettingsRepository = new TutorialSettingsRepository(storageAccessor);
        vocalSettingsRepository = new VocalSettingsRepository(storageAccessor);
        voiceAssistantSettingsRepository = new VoiceAssistantSettingsRepository(storageAccessor);
        // The applyDefaults call below must stay after this last assignment. It receives this
        // before the constructor returns, and a repository field read before its assignment would
        // still be null.
        startupSettingsRepository = new StartupSettingsRepository(storageAccessor);
        ((SettingsDefaultsApplier) defaultsApplier).applyDefaults(this);
    }

    /**
     * Removes all stored settings, committing synchronously.
     *
     * @return true if operation was successful.
     */
    public final boolean clear() {
        // The results of edit() and clear() are null-checked; a null at either step makes clear
        // return false without touching storage.
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            // Removes every key, covering all repositories at once; defaults are not applied again
            // here.
            SharedPreferences.Editor clearedEditor = editor.clear();
            if (clearedEditor != null) {
                // Returns the result of commit, so a failed write to storage also yields false.
                return clearedEditor.commit();
            }
        }
        return false;
    }

    /**
     * Each getter returns the repository built in the constructor, and the same instance comes
     * back on every call.
     */
    public final AdvancedSettingsRepository getAdvancedSettingsRepository() {
        return advancedSettingsRepository;
    }

    public final AlertSettingsRepository getAlertSettingsRepository() {
        return alertSettingsRepository;
    }

    public final DemoSettingsRepository getDemoSettingsRepository() {
        return demoSettingsRepository;
    }

    public final GeneralSettingsRepository getGeneralSettingsRepository() {
        return generalSettingsRepository;
    }

    public final MapSettingsRepository getMapSettingsRepository() {
        return mapSettingsRepository;
    }

    public final MapUpdateSettingsRepository getMapUpdateSettingsRepository() {
        return mapUpdateSettingsRepository;
    }

    public final NotificationSettingsRepository getNotificationSettingsRepository() {
        return notificationSettingsRepository;
    }

    public final OfflineMapsSettingsRepository getOfflineMapsSettingsRepository() {
        return offlineMapsSettingsRepository;
    }

    public final SoundSettingsRepository getSoundSettingsRepository() {
        return soundSettingsRepository;
    }

    public final SpeedLimitSettingsRepository getSpeedLimitSettingsRepository() {
        return speedLimitSettingsRepository;
    }

    public final TutorialSettingsRepository getTutorialSettingsRepository() {
        return tutorialSettingsRepository;
    }

    public final UserSettingsRepository getUserSettingsRepository() {
        return userSettingsRepository;
    }

    public final VocalSettingsRepository getVocalSettingsRepository() {
        return vocalSettingsRepository;
    }

    public final VoiceAssistantSettingsRepository getVoiceAssistantSettingsRepository() {
        return voiceAssistantSettingsRepository;
    }

    public final StartupSettingsRepository getStartupSettingsRepository() {
        return startupSettingsRepository;
    }
}
