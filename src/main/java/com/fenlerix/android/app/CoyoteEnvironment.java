/*
 * Declares where the application keeps its files: resolveDir maps a name to a File, the other
 * getters return fixed directories, the debug track file or the debug path as a string,
 * getSpeedLimitPatchDir picks one of two directories by its flag, and createStartupTask supplies a
 * StartupTask.
 */
package com.fenlerix.android.app;

import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;

/**
 * Interface holding the environment of the application.
 * Environment consists in directories and startup tasks of the application.
 */
public interface CoyoteEnvironment {

    File getOnboardingFallbackDir();

    StartupTask createStartupTask();

    File resolveDir(String type);
    File getCoyoteDir();
    File getSpeedLimitPatchDir(boolean fullPatch);
    File getDatabaseDir();
    File getPendingDatabaseDir();
    File getPendingPatchDir();
    File getProfileDir();
    File getDebugDir();
    File getVideoDemoDir();
    File getDrowsinessDir();
    File getMapDir();
    File getTexturesDir();
    File getFontsDir();
    File getForecastDataDir();
    File getSpeedLimitDir();
    File getShadersDir();
    File getAlertingDir();
    File getSettingsDir();
    File getDebugTrackFile();
    String getDebugPath();
}
