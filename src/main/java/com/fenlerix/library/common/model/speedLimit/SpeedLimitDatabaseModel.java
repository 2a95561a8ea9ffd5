/*
 * Serializable, immutable record of a country's speed-limit database, identified by its country
 * code, a version number and a patch number. toString prints all three fields, and the getters
 * expose them unchanged.
 */
package com.fenlerix.library.common.model.speedLimit;

import java.io.Serializable;

public class SpeedLimitDatabaseModel implements Serializable  {
    private static final long serialVersionUID = 1L;
    private final String countryCode;
    private final int speedLimitVersion;
    private final int patchNumber;

    public SpeedLimitDatabaseModel(String countryCode, int speedLimitVersion, int patchNumber) {
        this.countryCode = countryCode;
        this.speedLimitVersion = speedLimitVersion;
        this.patchNumber = patchNumber;
    }

    @Override
    public String toString() {
        return "SpeedLimitDatabaseModel [_country=" + countryCode + ", _speedLimitVersion=" + speedLimitVersion + ", _patchNumber=" + patchNumber + "]";
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getPatchNumber() {
        return patchNumber;
    }

    public int getSpeedLimitVersion() {
        return speedLimitVersion;
    }
}
