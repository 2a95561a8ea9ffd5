/*
 * Gives the app's storage locations as File objects, one getter for each kind of content, plus a
 * StartupTask.
 */
package app.core;

import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;

public interface StoragePaths {
    File getAlertsDir();
    File getCacheDir();
    File getConfigDir();
    File getDataDir(boolean fullUpdate);
    File getDownloadsDir();
    File getExternalDir();
    File getFilesDir();
    File getLogsDir();
    File getMapsDir();
    StartupTask getStartupTask();
    File getSoundsDir();
    File getTempDir();
    File getThemesDir();
    File getVoiceThemesDir();
}
