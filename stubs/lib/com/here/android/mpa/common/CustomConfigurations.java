package com.here.android.mpa.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Hashtable;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.CustomConfigurations (not served by
 * any registry); written from the app's calls. Paths of the configuration files the engine reads.
 */
public class CustomConfigurations {
    public enum Config { MAP_RESOURCE, MAP }

    private static final Hashtable<Config, String> paths = new Hashtable<>();

    private CustomConfigurations() {
    }

    /**
     * Keeps the paths; false when the engine is already running and can no longer take them.
     * A path whose file does not exist is refused.
     */
    public static boolean set(Hashtable<Config, String> configPaths) throws FileNotFoundException {
        if (MapEngine.isInitialized()) {
            return false;
        }
        for (String path : configPaths.values()) {
            if (!new File(path).isFile()) {
                throw new FileNotFoundException(path);
            }
        }
        paths.clear();
        paths.putAll(configPaths);
        return true;
    }

    public static String get(Config config) {
        return paths.get(config);
    }
}
