package com.fenlerix.android.configuration;

import android.content.Context;

import app.parameters.AppParameters;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.SettingsCatalog;
import com.fenlerix.coyote.services.startup.StartupTask;
import com.fenlerix.library.common.model.CodeConfigurationModel;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;
import com.fenlerix.utils.commons.Duration;

import org.koin.core.module.Module;

import java.util.List;


/**
 * What an app built on the engine configures: its Koin modules, its startup tasks, the engine
 * type and settings, and the hooks it is told of.
 */
public interface ApplicationConfiguration {

    boolean isAdvancedSettingEnabled();

    void onModeChanged();

    List<Module> getKoinModules();

    void onAppPause();

    void onUserAction();

    void onNetworkChanged();

    void onSettingsChanged();

    void onLocationChanged();

    void onCleanup();

    void onSessionEnd();

    ValriLinConfigurationModel.ValriLinType getServiceType();

    void onAppStart();

    int getGpsLossGuidanceMs();

    String getOriginPlatform();

    void onTrackingStop();

    void onSessionStart();

    void onPositionUpdated();

    /**
     * The tasks run at each start, before the engine's service is created.
     */
    Iterable<StartupTask> createStartupTasks(CoyoteApplication application);

    /**
     * The tasks run at each start once the engine's service is created.
     */
    Iterable<StartupTask> createSecondaryStartupTasks(CoyoteApplication application);

    void onAppStop();

    void onBootCompleted();

    void onAppResume();

    void onUpdateCheck();

    void onConfigReset();

    /**
     * The engine's parameters, kept in the app's preferences (the parameters backup manager saves
     * and restores them).
     */
    AppParameters createCodeSettings(Context context);

    String getExternalFilesPath(Context context);

    NightMode getNightMode();

    CodeConfigurationModel getCodeConfiguration();

    SettingsCatalog createSettingsStore(Context context);

    void onConfigurationLoaded();

    /**
     * Prepares the configuration before the consent web service's client is built; nothing to do
     * unless the app sets it up.
     */
    default void initialize() {
    }

    /**
     * Delay before the sound goes to a Bluetooth hands-free device; none unless the app sets one.
     */
    default Duration getHspDelay() {
        return Duration.ZERO;
    }

    /**
     * Milliseconds the speed panel waits before it reports the no-GPS-fix mode; none unless the app
     * sets one.
     */
    default int getNoGpsFixModeDelay() {
        return 0;
    }

    /**
     * The volume the sound settings start with, the one the volume controller defaults to.
     */
    default int getVolume() {
        return 100;
    }

    /**
     * The overspeed beep's repeat intervals: 6 s over the map's limit, 3 s at an instant speed
     * camera, 5 s in an average speed section, 2 s at its exit.
     */
    default OverspeedBeepConfiguration getOverspeedBeepConfiguration() {
        return new OverspeedBeepConfiguration(Duration.ofMillis(6000), Duration.ofMillis(3000), Duration.ofMillis(5000), Duration.ofMillis(2000));
    }
}
