/*
 * Three-part major.minor.patch version parsed from a dotted string, with an ordering check and
 * value equality.
 */
package com.fenlerix.android.migration;

public class Version {
    private int major = 0;
    private int minor = 0;
    private int patch = 0;

    public Version(String versionString) {
        String[] mmp = versionString.split("[.]");
        // Any count other than exactly three parts leaves 0.0.0, so "1.2" equals "0.0.0"; a
        // non-numeric part throws NumberFormatException.
        if (mmp.length == 3) {
            major = Integer.valueOf(mmp[0]);
            minor = Integer.valueOf(mmp[1]);
            patch = Integer.valueOf(mmp[2]);
        }
    }

    /**
     * Compares major, then minor, then patch: for 1.10.0 against 1.9.5 it stops at minor, where 10
     * > 9, so the result is false; equal versions also give false.
     */
    boolean isOlderThan(Version other) {
        if (major != other.major)
            return major < other.major;

        if (minor != other.minor)
            return minor < other.minor;

        return patch < other.patch;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof Version) &&
            major == ((Version)obj).major &&
            minor == ((Version)obj).minor &&
            patch == ((Version)obj).patch) {

            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
