package com.lordevia.application;

/**
 * Version of the running system: the application's version strings, and the version numbers of
 * the device it runs on where the platform has them (0 where it has none, as on a phone).
 */
public interface ASystemVersion {

    /**
     * The readable forms of the application version.
     */
    enum VersionInfo {
        /** versionName of the package, for example "3.2.1" */
        NAME,
        /** versionCode of the package, for example "412" */
        CODE,
        /** both, as "versionName (versionCode)" */
        NAME_CODE
    }

    String getVersionString(VersionInfo versionInfo);

    default int getMajorVersion() {
        return 0;
    }

    default int getMinorVersion() {
        return 0;
    }

    default int getPatchVersion() {
        return 0;
    }

    default int getBuildNumber() {
        return 0;
    }

    default int getHardwareMajorVersion() {
        return 0;
    }

    default int getHardwareMinorVersion() {
        return 0;
    }

    default int getHardwarePatchVersion() {
        return 0;
    }

    default int getHardwareBuildNumber() {
        return 0;
    }

    default String getVersionDescription() {
        return null;
    }
}
