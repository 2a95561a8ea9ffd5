/*
 * Holds one country's code, map version, speed limit version and patch entry count. The
 * constructor sets the values and only getters follow, so an instance does not change after it is
 * built.
 */
package com.fenlerix.library.common.listener;

/**
 * Map and speed limit versions of a country
 */
public class MapVersion {

    private String mCountryCode;
    private int mMapVersion;
    private int mSpeedLimitVersion;
    private int mPatchEntries;

    /**
     * Arguments are stored without checks, so a null country code or negative numbers are kept as
     * given.
     */
    public MapVersion(String countryCode, int mapVersion, int speedLimitVersion, int patchEntries) {
        this.mCountryCode = countryCode;
        this.mMapVersion = mapVersion;
        this.mSpeedLimitVersion = speedLimitVersion;
        this.mPatchEntries = patchEntries;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public int getMapVersion() {
        return mMapVersion;
    }

    public int getPatchEntries() {
        return mPatchEntries;
    }

    public int getSpeedLimitVersion() {
        return mSpeedLimitVersion;
    }
}
