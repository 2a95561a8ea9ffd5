/*
 * Resolves the application's directories from one storage root chosen at construction. The
 * constructor runs StorageRootCallable on the RxJava io scheduler and blocks until it yields the
 * root path. resolveStorageRoot uses the configured external files path when external storage is
 * mounted and that path is a writable directory, and otherwise the app's internal files directory.
 * resolveDir maps each known name to a File, building the coyote directory straight from root and
 * most other names beneath it; the getters and the startup task are thin wrappers over resolveDir.
 */
package com.fenlerix.android.app;

import android.content.Context;
import android.os.Environment;

import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.cydavo.library.remoteDatabase.couchbase.StorageRootCallable;
import com.fenlerix.coyote.services.startup.ActionStartupTask;
import com.fenlerix.coyote.services.startup.StartupTask;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

public final class DefaultCoyoteEnvironment implements CoyoteEnvironment {
    /**
     * Fixed by the constructor and final, so all paths resolved later share the same base for the
     * life of the object.
     */
    private final File root;
    private final ApplicationConfiguration configuration;

    public DefaultCoyoteEnvironment(ApplicationConfiguration configuration, Context context) {
        // resolveStorageRoot reads configuration from the environment it is given, so this field
        // is set before this is handed to the callable.
        this.configuration = configuration;
        StorageRootCallable storageRootObservable = new StorageRootCallable(this, context);
        // blockingGet holds the calling thread until the callable finishes on an io thread and
        // raises the callable's error as an exception; called on the main thread, it stalls that
        // thread for the storage check.
        String storageRoot = RxJavaPlugins.onAssembly(new SingleFromCallable<>(storageRootObservable)).subscribeOn(Schedulers.io()).blockingGet();
        root = new File(storageRoot);
    }

    /**
     * Returns the storage root as a string in one of three forms: the checked external files path,
     * the internal files directory when that check fails, or an empty string when external storage
     * is not mounted.
     */
    public static String resolveStorageRoot(DefaultCoyoteEnvironment environment, Context context) {
        ApplicationConfiguration configuration = environment.configuration;
        String external;

        // "mounted" is the value of Environment.MEDIA_MOUNTED, so any other storage state skips
        // the external path entirely.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            external = configuration.getExternalFilesPath(context);
            boolean permissionOK = false;
            // A null path from the configuration skips the checks, leaves permissionOK false and
            // falls through to the internal directory.
            if (external != null) {
                // Test if that location can be used for application needs
                File permissionCheckPath = new File(external);
                boolean permissionCheckPathIsDirectory = permissionCheckPath.isDirectory();
                boolean permissionCheckWritable = permissionCheckPath.canWrite();
                if (!permissionCheckWritable)
                    String.format("%s is NOT writable", permissionCheckPath.getAbsolutePath());
                else if(!permissionCheckPathIsDirectory)
                    String.format("%s is NOT a directory", permissionCheckPath.getAbsolutePath());
                // The path is accepted only when it is both an existing directory and writable;
                // failing either one falls back below.
                permissionOK = permissionCheckPathIsDirectory && permissionCheckWritable;
            }
            // The fallback is the app's internal files directory, used whenever external storage
            // is mounted but the configured path did not pass.
            if (!permissionOK)
                external = context.getFilesDir().getAbsolutePath();
        } else
            external = "";

        return external;
    }

    @Override
    public File getOnboardingFallbackDir() {
        return resolveDir("onboarding_fallback");
    }

    @Override
    public File getPendingDatabaseDir() {
        return resolveDir("pendingDatabase");
    }

    @Override
    public File getFontsDir() {
        return resolveDir("forecastData/fonts");
    }

    @Override
    public File getShadersDir() {
        return resolveDir("forecastData/shaders");
    }

    @Override
    public File getSettingsDir() {
        return resolveDir("Settings");
    }

    @Override
    public File getForecastDataDir() {
        return resolveDir("forecastData");
    }

    @Override
    public File getAlertingDir() {
        return resolveDir("alerting");
    }

    @Override
    public File getDatabaseDir() {
        return resolveDir("database");
    }

    @Override
    public File getPendingPatchDir() {
        return resolveDir("pendingPatch");
    }

    @Override
    public File getVideoDemoDir() {
        return resolveDir("video/demo");
    }

    @Override
    public File getSpeedLimitDir() {
        return resolveDir("speedLimit");
    }

    @Override
    public String getDebugPath() {
        // Same directory as getDebugDir, returned as an absolute path string.
        return resolveDir("debug").getAbsolutePath();
    }

    @Override
    public File getDrowsinessDir() {
        return resolveDir("drowsiness");
    }

    @Override
    public StartupTask createStartupTask() {
        // The task creates <root>/coyote, including any missing parent directories, when the
        // startup task runs; mkdirs returns false when the directory already exists.
        return new ActionStartupTask(() -> resolveDir("coyote").mkdirs(), "createCoyoteDir");
    }

    @Override
    public File getMapDir() {
        return resolveDir("map");
    }

    @Override
    public File getProfileDir() {
        return resolveDir("profile");
    }

    @Override
    public File getCoyoteDir() {
        return resolveDir("coyote");
    }

    @Override
    public File getDebugDir() {
        return resolveDir("debug");
    }

    @Override
    public File getTexturesDir() { return resolveDir("forecastData/textures"); }

    @Override
    public File getDebugTrackFile() {
        // Returns a file rather than a directory: resolveDir chains debug and then coyote, giving
        // <root>/coyote/debug/traj.bin.
        return resolveDir("debugTrackFilename");
    }

    @Override public String toString() {
        // Prints the storage root, so logging the environment shows its base path.
        return root.getAbsolutePath();
    }

    @Override
    public File getSpeedLimitPatchDir(boolean isFullUpdate) {
        // true resolves speedLimitFullPatch and false speedLimitIncrementalPatch; both sit under
        // <root>/coyote/speedLimits.
        return isFullUpdate ? resolveDir("speedLimitFullPatch") : resolveDir("speedLimitIncrementalPatch");
    }

    @Override
    public File resolveDir(String directoryName) {
        // Stays null for any name no branch below matches, so an unknown name returns null.
        File result = null;
        // "root" returns the base itself and throws IllegalStateException when it is null; no
        // later branch matches "root", so this result is kept.
        if ("root".equals(directoryName)) {
            result = root;
            if (root == null) {
                throw new IllegalStateException("CoyoteEnvironment has not been initialized");
            }
        }

        // This check sits outside the else-if chain below, but "theme" matches none of that
        // chain's names, so <root>/coyote/theme survives to the return.
        if ("theme".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "theme/");
        }
        if ("coyote".equals(directoryName)) {
            // Needs to use concrete root to avoid infinite loop
            result = new File(root, "coyote/");
        } else if ("tiles".equals(directoryName)) {
            // Names without a dedicated getter, such as tiles, theme, the downloaded and pending
            // pairs, favorites or mapUpdate, are reachable only through this method.
            result = new File(resolveDir("coyote"), "tiles/");
        } else if ("debug".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "debug/");
        } else if("debugTrackFilename".equals(directoryName)) {
            // Resolves two levels deep: debug resolves coyote, which uses root directly, so no
            // branch recurses more than twice.
            result = new File(resolveDir("debug"), "traj.bin");
        } else if ("database".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "database/");
        } else if ("profile".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "database/");
        } else if ("map".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "maps/");
        } else if ("speedLimit".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "speedLimits/");
        } else if ("speedLimitIncrementalPatch".equals(directoryName)) {
            // java.io.File collapses the doubled slash, so this becomes
            // <root>/coyote/speedLimits/incrementalUpdatePatches.
            result = new File(resolveDir("coyote"), "speedLimits//incrementalUpdatePatches/");
        } else if ("speedLimitFullPatch".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "speedLimits//fullUpdatePatches/");
        } else if ("downloadedPatch".equals(directoryName)) {
            // Download directories come in done and pending pairs under coyote/download, one pair
            // per content kind: patches, database, carto, theme and map update.
            result = new File(resolveDir("coyote"), "download/speed_limit_update_patches/done/");
        } else if ("pendingPatch".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/speed_limit_update_patches/pending/");
        } else if ("downloaded".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/database/done/");
        } else if ("downloadedSoft".equals(directoryName)) {
            File coyoteDir = resolveDir("coyote");
            result = new File(coyoteDir, null);
        } else if ("pendingSoft".equals(directoryName)) {
            File coyoteDir = resolveDir("coyote");
            result = new File(coyoteDir, null);
        } else if ("pendingDatabase".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/database/pending/");
        } else if ("drowsiness".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "drowsiness/");
        } else if ("Settings".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "settings/");
        } else if ("downloadedCarto".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/carto/done/");
        } else if ("pendingCarto".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/carto/pending/");
        } else if ("downloadedTheme".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/theme/done/");
        } else if ("pendingTheme".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/theme/pending/");
        } else if ("savedDestinations".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "destinations");
        } else if ("favorites".equals(directoryName)){
            result = new File(resolveDir("coyote"), "favorites/");
        } else if ("creawave".equals(directoryName)){
            result = new File(resolveDir("coyote"), "creawave");
        } else if ("creawave_cts".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "creawave_cts");
        } else if ("video/demo".equals(directoryName)) {
            // For names such as video/demo and the forecastData entries, the lookup name equals
            // the relative path under coyote.
            result = new File(resolveDir("coyote"), "video/demo");
        } else if ("onboarding_fallback".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "onboarding/fallback");
        } else if("forecastData/fonts".equals(directoryName)){
            result = new File(resolveDir("coyote"), "forecastData/fonts");
        } else if("forecastData/textures".equals(directoryName)){
            result = new File(resolveDir("coyote"), "forecastData/textures");
        } else if("forecastData".equals(directoryName)){
            result = new File(resolveDir("coyote"), "forecastData");
        } else if("forecastData/shaders".equals(directoryName)){
            result = new File(resolveDir("coyote"), "forecastData/shaders");
        } else if("alerting".equals(directoryName)){
            result = new File(resolveDir("coyote"), "alerting");
        } else if("geo_content".equals(directoryName)){
            result = new File(resolveDir("coyote"), "geo_content");
        } else if("pending_voice".equals(directoryName)){
            result = new File(resolveDir("coyote"), "pending_voice");
        } else if("downloaded_voice".equals(directoryName)){
            result = new File(resolveDir("coyote"), "downloaded_voice");
        } else if("voice_theme".equals(directoryName)){
            result = new File(resolveDir("coyote"), "voice_theme");
        } else if ("pendingMapUpdate".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "download/mapUpdate/pending/");
        } else if ("mapUpdate".equals(directoryName)) {
            result = new File(resolveDir("coyote"), "mapUpdate/");
        }
        // The returned File is only a path; no directory is created here, only createStartupTask
        // creates one.
        return result;
    }
}
