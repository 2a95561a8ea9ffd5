package com.lordevia.android;

/**
 * The build's own facts (version, build type, environment, switches), as each app flavour was
 * built.
 */
public interface BuildConfigAccessor {
    int getVersionCode();

    String getVersionNumber();

    String getBuildType();

    boolean isDebug();

    String getEnvironment();

    boolean isFirebaseStatsEnabled();

    String getVersionName();
}
