package com.here.android.mpa.common;

import java.io.File;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.DiskCacheUtility (not served by any
 * registry); written from the app's calls. Moves the engine's disk cache; this engine caches
 * nothing, so a migration only needs the target folder.
 */
public class DiskCacheUtility {
    public enum MigrationResult { SUCCESS, FAILED }

    private DiskCacheUtility() {
    }

    public static MigrationResult migrate(String from, String to) {
        if (to == null) {
            return MigrationResult.FAILED;
        }
        File target = new File(to);
        return target.isDirectory() || target.mkdirs() ? MigrationResult.SUCCESS : MigrationResult.FAILED;
    }
}
