package com.fenlerix.coyote.commons;

import androidx.annotation.NonNull;

public class Version {

    private final String versionString;

    private Version(final String versionString) {
        this.versionString = versionString;
    }
    /**
     * Compares numerically part by part, padding the shorter side with zeros: "1.2" equals "1.2.0"
     * and "1.02", and "1.10" is greater than "1.9".
     */
    private int compareTo(final @NonNull Version other) {
        final String[] thisVersionParts = this.versionString.split("\\.");
        final String[] otherVersionParts = other.versionString.split("\\.");
        final int size = Math.max(thisVersionParts.length, otherVersionParts.length);
        int current = 0;
        int other_current = 0;
        for (int i = 0; i < size; i++) {
            if (i < thisVersionParts.length) {
                // A part beyond int range passes the parse regex but throws NumberFormatException
                // here.
                current = Integer.parseInt(thisVersionParts[i]);
            }
            else {
                current = 0;
            }
            if (i < otherVersionParts.length) {
                other_current = Integer.parseInt(otherVersionParts[i]);
            }
            else {
                other_current = 0;
            }
            if (current < other_current) {
                return -1;
            }
            else if (current > other_current) {
                return 1;
            }
        }
        return 0;
    }

    public static Version zero() {
        return Version.parse("0");
    }

    /**
     * Parse a version string.
     *
     * @param versionString version to parse. Supported format are basic version number with integers separated by dots. e.g: "1.2.5" or only "1" as supported versions.
     * @return a version build from the string
     */
    public static Version parse(final @NonNull String versionString) {
        // Empty input maps to "0"; null input throws.
        if (versionString.isEmpty()) return Version.zero();

        if (!versionString.matches("[0-9]+(\\.[0-9]+)*")) {
            // "-1" is a sentinel; the regex rejects '-', so no accepted string can equal it.
            return new Version("-1");
        } else {
            return new Version(versionString);
        }
    }

    public boolean isEqualTo(final Version other) {
        // All three comparisons return false if either side is invalid, so a false result does not
        // imply the opposite order.
        return this.isValid() && other.isValid() && this.compareTo(other) == 0;
    }

    public boolean isGreaterThanOrEqualTo(final Version other) {
        return this.isValid() && other.isValid() && this.compareTo(other) >= 0;
    }

    public boolean isLessThanOrEqualTo(final Version other) {
        return this.isValid() && other.isValid() && this.compareTo(other) <= 0;
    }

    /**
     * Tell if the version is valid or not
     * @return true if the version is valid false otherwise
     */
    public boolean isValid() {
        return !versionString.equals("-1");
    }

    @Override
    public @NonNull String toString() {
        return "Version{" +
                "mVersionString='" + versionString + '\'' +
                '}';
    }
}
