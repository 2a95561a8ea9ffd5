package com.here.android.mpa.common;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.MapSettings (not served by any
 * registry); written from the app's calls. Where the engine keeps its disk cache.
 */
public class MapSettings {
    private static String diskCacheRootPath;
    private static String serviceIntentName;

    private MapSettings() {
    }

    public static boolean setDiskCacheRootPath(String path) {
        diskCacheRootPath = path;
        return true;
    }

    public static boolean setIsolatedDiskCacheRootPath(String path, String intentName) {
        diskCacheRootPath = path;
        serviceIntentName = intentName;
        return true;
    }
}
