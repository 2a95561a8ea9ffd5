/*
 * Maps each kind of app data to a directory under one storage root and creates those directories
 * during startup. No path is cached: each getter builds its File from getStorageDirectory on every
 * call, and nothing touches the disk until initialize runs. getStartupTask wraps initialize,
 * reporting success only when every listed directory exists and an OTHER failure otherwise. The
 * cache and files directories come straight from the context and are not created here.
 */
package com.fenlerix.android.app;

import android.content.Context;

import app.core.StoragePaths;

import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;

import log.LogDelegate;

/**
 * The app's storage layout: each kind of data has its directory under the app's storage root
 * (its external files directory, or its internal one when there is no external storage). The
 * directories are created at start.
 */
public final class AppInitializer implements StoragePaths {

    private final Context context;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so holding this object does
        // not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates every directory of the layout; returns whether they all exist.
     */
    public static Boolean initialize(AppInitializer initializer, Context context) {
        // Starts true and only ever turns false, so one failed directory makes the whole result
        // false.
        boolean created = true;
        for (File directory : new File[]{initializer.getAlertsDir(), initializer.getConfigDir(), initializer.getDataDir(true),
                initializer.getDataDir(false), initializer.getDownloadsDir(), initializer.getLogsDir(), initializer.getMapsDir(),
                initializer.getSoundsDir(), initializer.getTempDir(), initializer.getThemesDir(), initializer.getVoiceThemesDir(),
                initializer.getDatabaseDirectory(), initializer.getShadersDirectory(), initializer.getFontsDirectory(),
                initializer.getTexturesDirectory(), initializer.getDemoDirectory()}) {
            // The isDirectory check comes first because mkdirs returns false for a directory that
            // already exists; without it, every later start would report failure. The loop keeps
            // going after a failure, so the remaining directories are still attempted.
            if (!directory.isDirectory() && !directory.mkdirs()) {
                LogDelegate.INSTANCE.warn("Cannot create " + directory);
                created = false;
            }
        }
        return created;
    }

    /**
     * The root of the app's storage.
     */
    public File getStorageDirectory() {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; the root is
        // recomputed on every call, so paths can move between external and internal storage if
        // that changes.
        return external != null ? external : context.getFilesDir();
    }

    /**
     * The directory of that name under the storage root; "root" is the root itself.
     */
    public File getDirectory(String name) {
        // Example: getDirectory("logs") gives <root>/logs, while getDirectory("root") gives <root>
        // itself.
        return "root".equals(name) ? getStorageDirectory() : new File(getStorageDirectory(), name);
    }

    @Override
    public File getAlertsDir() {
        return getDirectory("alerts");
    }

    @Override
    public File getCacheDir() {
        return context.getCacheDir();
    }

    @Override
    public File getConfigDir() {
        return getDirectory("config");
    }

    /**
     * The speed-limit data: the full update or the incremental one.
     */
    @Override
    public File getDataDir(boolean fullUpdate) {
        // Example: getDataDir(false) gives <root>/data/incremental; mkdirs in initialize also
        // creates <root>/data on the way.
        return new File(getDataDirectory(), fullUpdate ? "full" : "incremental");
    }

    @Override
    public File getDownloadsDir() {
        return getDirectory("downloads");
    }

    @Override
    public File getExternalDir() {
        return getStorageDirectory();
    }

    @Override
    public File getFilesDir() {
        return context.getFilesDir();
    }

    @Override
    public File getLogsDir() {
        return getDirectory("logs");
    }

    @Override
    public File getMapsDir() {
        return getDirectory("maps");
    }

    /**
     * Creates the directories at start.
     */
    @Override
    public StartupTask getStartupTask() {
        return new StartupTask() {
            @Override
            public void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler) {
                // initialize never returns null, so unboxing its Boolean here cannot throw.
                if (initialize(AppInitializer.this, context)) {
                    successHandler.onSuccess();
                } else {
                    failureHandler.onFailure(StartupTaskErrorType.OTHER);
                }
            }

            @Override
            public String getName() {
                return "Storage directories";
            }
        };
    }

    @Override
    public File getSoundsDir() {
        return getDirectory("sounds");
    }

    @Override
    public File getTempDir() {
        return getDirectory("temp");
    }

    @Override
    public File getThemesDir() {
        return getDirectory("theme");
    }

    @Override
    public File getVoiceThemesDir() {
        return getDirectory("voice_theme");
    }

    public File getFilesDirectory() {
        return context.getFilesDir();
    }

    public File getDataDirectory() {
        return getDirectory("data");
    }

    public File getDatabaseDirectory() {
        return getDirectory("database");
    }

    public File getShadersDirectory() {
        // The shaders, fonts and textures directories share a forecast parent, which mkdirs
        // creates along with them.
        return new File(getDirectory("forecast"), "shaders");
    }

    public File getFontsDirectory() {
        return new File(getDirectory("forecast"), "fonts");
    }

    public File getTexturesDirectory() {
        return new File(getDirectory("forecast"), "textures");
    }

    public File getDemoDirectory() {
        return getDirectory("demo");
    }
}
