package com.fenlerix.android.configuration;

import android.content.Context;

import app.core.DbInitStartupTask;
import app.parameters.AppParameters;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.SettingsCatalog;
import com.fenlerix.coyote.services.startup.StartupTask;
import com.fenlerix.library.common.model.CodeConfigurationModel;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;

import org.koin.core.module.Module;

import java.util.List;

import timing.Timeouts;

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

    AppParameters createCodeSettings(Context context, androidx.compose.ui.modifier.e_2 host);

    void onConfigReset();

    DbInitStartupTask createServiceHandler(CoyoteApplication app);

    String getExternalFilesPath(Context context);

    Timeouts getTimeouts();

    NightMode getNightMode();

    CodeConfigurationModel getCodeConfiguration();

    SettingsCatalog createSettingsStore(Context context);

    void onConfigurationLoaded();
}
