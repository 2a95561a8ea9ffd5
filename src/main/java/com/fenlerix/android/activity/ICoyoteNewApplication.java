/*
 * Application base class that connects the app to its engine service. onCreate builds the startup
 * sequence controller, records the first launch, starts sound, registers a service listener and
 * initializes the MirrorLink module. When the service starts, onServiceConnected subscribes to the
 * UnlockConfig profile, sets the account type, syncs the language, starts network monitoring,
 * hands sign-in info to tracking and asks for release notes. When the service is destroyed,
 * network monitoring stops and resources are cleaned. Later UnlockConfig updates come back through
 * onProfilesUpdated, which recomputes the account type.
 */
package com.fenlerix.android.activity;

import android.content.Context;
import android.content.SharedPreferences;

import cleanup.ResourceCleaner;

import com.fenlerix.android.app.AppInitializer2;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.automotive.AutomotiveModule;
import com.fenlerix.android.automotive.mirrorlink.MLAutomotiveModule;
import com.fenlerix.android.n3.app.StartupSequenceController;
import com.fenlerix.android.configuration.ApplicationConfigurationFactory;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.service.ICoyoteAndroidService;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.tracking.TrackingManager;
import com.fenlerix.audio.app.SoundManager;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.lordevia.android.WebServicesConfiguration;

import java.util.Objects;

import log.LogDelegate;

import app.network3.NetworkStateMonitor;

import org.koin.java.KoinJavaComponent;

import app.service.NoOpServiceListener;

public abstract class ICoyoteNewApplication extends CoyoteApplication implements UpdateProfileConfigListener {
    public static final int defaultValue = 0;
    private AdvancedSettingsRepository advancedSettingsRepository;
    private String profileName;
    private AppInitializer2 startupSequenceController;
    /**
     * Created with the application, this one module is initialized in onCreate and receives the
     * unlock profile each time updateAccountType runs.
     */
    private final AutomotiveModule mirrorLinkModule = new MLAutomotiveModule();

    /**
     * Runs on each service start. The profile listener is added before the first account-type
     * update, so later UnlockConfig changes reach onProfilesUpdated. Sign-in info goes to tracking
     * only when settingsConfigurationBegin returns 0.
     */
    static void onServiceConnected(ICoyoteNewApplication iCoyoteNewApplication, ValriLin valriLin) {
        Objects.requireNonNull(iCoyoteNewApplication);
        valriLin.addUpdateProfileListener("UnlockConfig", iCoyoteNewApplication);
        iCoyoteNewApplication.updateAccountType(valriLin);
        iCoyoteNewApplication.syncLanguage(valriLin);
        KoinJavaComponent.get(NetworkStateMonitor.class).start();
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        if (valriLin.settingsConfigurationBegin(settingsConfiguration) == 0) {
            ((TrackingManager) TrackingManager.getInstance()).setSigninInfo(settingsConfiguration.getSigninInfo());
        }
        ReleaseNoteHandler releaseNoteHandler = KoinJavaComponent.get(ReleaseNoteHandler.class);
        releaseNoteHandler.askForReleaseNote();
    }

    /**
     * Derives the account type from the unlock profile. A COUCHBASE-origin profile with expert
     * mode available gives PREMIUM, one without it gives FREEMIUM, and any other origin gives
     * UNKNOWN. The numeric value is stored in advanced settings, so advancedSettingsRepository
     * must already be set by onCreate.
     */
    private void updateAccountType(ValriLin valriLin) {
        AdvancedSettings.AccountType accountType;
        UnlockProfileModel unlockProfile = valriLin.getUnlockProfileModel();
        if (unlockProfile.getProfileOrigin() == UnlockProfileModel.ProfilOriginEnum.COUCHBASE) {
            accountType = unlockProfile.isModeExpertAvailable() ? AdvancedSettings.AccountType.PREMIUM : AdvancedSettings.AccountType.FREEMIUM;
        } else {
            accountType = AdvancedSettings.AccountType.UNKNOWN;
        }
        this.advancedSettingsRepository.getAdvancedSettings().getAccountType().set(accountType.getValue());
        // The MirrorLink module gets the same profile together with the current settings.
        mirrorLinkModule.applyUnlockProfile(unlockProfile, getSettings());
    }

    @Deprecated
    public static ICoyoteNewApplication getInstance() {
        // Casts whatever CoyoteApplication is current; an instance of another subclass would throw
        // ClassCastException.
        return (ICoyoteNewApplication) CoyoteApplication.getCurrent();
    }

    public final String getProfileName() {
        return this.profileName;
    }

    /**
     * The addresses of the account web services (login, sign-in, ...) of this build, as its Koin
     * module registers them.
     */
    public final WebServicesConfiguration getWebServicesConfiguration() {
        return KoinJavaComponent.get(WebServicesConfiguration.class);
    }

    public final StartupSequenceController getStartupSequenceController() {
        // Returns the AppInitializer2 built in onCreate, so it is null before onCreate runs; the
        // startup activity casts it back to AppInitializer2.
        return this.startupSequenceController;
    }

    public final void setProfileName(String str) {
        this.profileName = str;
    }

    /**
     * Pushes the language from the general settings into the engine. The engine's value is read
     * first, and a commit happens only when the two differ ignoring case, so "FR" against "fr"
     * writes nothing.
     */
    public final void syncLanguage(ValriLin valriLin) {
        String str = KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository().getGeneralSettings().getLanguage().get();
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        // Begin reads the engine's settings into the object (0 when it succeeds); Commit writes
        // them back.
        valriLin.settingsConfigurationBegin(settingsConfiguration);
        if (settingsConfiguration.getLanguage().equalsIgnoreCase(str)) {
            return;
        }
        settingsConfiguration.setLanguage(str);
        valriLin.settingsConfigurationCommit(settingsConfiguration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        // Kept in a field that the startup activity reads through getStartupSequenceController
        // once onCreate has run.
        this.startupSequenceController = new AppInitializer2(this, KoinJavaComponent.get(GeneralSettingsRepository.class), settingsRepositories.getStartupSettingsRepository());
        LogDelegate.INSTANCE.warn("onCreate");
        SharedPreferences sharedPreferences = getSharedPreferences("trackerPref", Context.MODE_PRIVATE);
        // The value defaults to true, so only the first launch writes false; apply saves it
        // asynchronously.
        if (sharedPreferences.getBoolean("isFirstLaunch", true)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("isFirstLaunch", false);
            edit.apply();
        }
        SoundManager soundManager = KoinJavaComponent.get(SoundManager.class);
        soundManager.start();
        // Bridges service lifecycle events. A start goes to onServiceConnected; a destruction
        // stops the network monitor that onServiceConnected started and runs the resource cleaner.
        addServiceListener(new NoOpServiceListener() {
            @Override
            public final void onServiceStarted(ValriLin valriLin) {
                ICoyoteNewApplication.onServiceConnected(ICoyoteNewApplication.this, valriLin);
            }

            @Override
            public final void onServiceDestroyed() {
                ICoyoteNewApplication iCoyoteNewApplication = ICoyoteNewApplication.this;
                int i = ICoyoteNewApplication.defaultValue;
                Objects.requireNonNull(iCoyoteNewApplication);
                KoinJavaComponent.get(NetworkStateMonitor.class).stop();
                KoinJavaComponent.get(ResourceCleaner.class).clean();
            }
        });
        this.advancedSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getAdvancedSettingsRepository();
        // MirrorLink binds to a MirrorLink server of the device, if there is one, and registers on the automotive controller
        mirrorLinkModule.initialize(getAutomotiveController(), this, (MutableServiceRepository) getServiceRepository());
    }

    public void registerConnectionListener(AutomotiveModuleConnectionListener listener) {
        getAutomotiveController().addConnectionListener(listener);
    }

    public void unregisterConnectionListener(AutomotiveModuleConnectionListener listener) {
        getAutomotiveController().removeConnectionListener(listener);
    }

    /**
     * Told by the startup activity once the startup sequence is over, just before it opens the
     * next screen.
     */
    public void onStartupFinished() {
        LogDelegate.INSTANCE.warn("Startup finished");
    }

    @Override
    public final void onProfilesUpdated(String str) {
        // Matches the same "UnlockConfig" name registered in onServiceConnected, ignoring case,
        // and recomputes the account type from the current ValriLin; any other profile name is
        // ignored.
        if ("UnlockConfig".equalsIgnoreCase(str)) {
            updateAccountType(getValriLin());
        }
    }

    public ICoyoteNewApplication(ApplicationConfigurationFactory configurationFactory) {
        super(ICoyoteAndroidService.class, configurationFactory);
    }
}
