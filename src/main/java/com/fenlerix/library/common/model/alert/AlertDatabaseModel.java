/*
 * Holds an immutable, serializable snapshot of an alert database's status: a country, a service
 * level, and a version and count for each of three alert groups (other, frequent and vigilance).
 * Values are set only in the constructor and read back through getters. toString packs them into
 * one line for logging.
 */
package com.fenlerix.library.common.model.alert;

import java.io.Serializable;

/**
 * Model for the status of the AlertDatabase
 */
public class AlertDatabaseModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling. Changing it
     * makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private final String country;
    private final int otherVersion;
    private final int frequentVersion;
    private final int otherCount;
    private final int frequentCount;

    private final int serviceLevel;
    private final int vigilanceVersion;
    private final int vigilanceCount;

    /**
     * The argument order is both versions first, then both counts, then serviceLevel,
     * vigilanceVersion and vigilanceCount. All but country are int, so swapped arguments still
     * compile.
     */
    public AlertDatabaseModel(String country, int otherVersion, int frequentVersion, int otherCount, int frequentCount, int serviceLevel, int vigilanceVersion, int vigilanceCount) {
        this.country = country;
        this.otherVersion = otherVersion;
        this.frequentVersion = frequentVersion;
        this.otherCount = otherCount;
        this.frequentCount = frequentCount;
        this.serviceLevel = serviceLevel;
        this.vigilanceVersion = vigilanceVersion;
        this.vigilanceCount = vigilanceCount;
    }

    @Override
    public String toString() {
        // The output order differs from the constructor order. For example, ("FR", 5, 7, 100, 40,
        // 2, 3, 10) prints "AlertDatabaseModel(FR,2,other v5/100, frequent v7/40, vigilance
        // v3/10)".
        return String.format("AlertDatabaseModel(%s,%d,other v%d/%d, frequent v%d/%d, vigilance v%d/%d)", country, serviceLevel, otherVersion, otherCount, frequentVersion, frequentCount, vigilanceVersion, vigilanceCount);
    }

    public String getCountry() {
        return country;
    }

    public int getFrequentCount() {
        return frequentCount;
    }

    public int getFrequentVersion() {
        return frequentVersion;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public int getOtherVersion() {
        return otherVersion;
    }

    public int getServiceLevel() {
        return serviceLevel;
    }

    public int getVigilanceCount() {
        return vigilanceCount;
    }

    public int getVigilanceVersion() {
        return vigilanceVersion;
    }
}
