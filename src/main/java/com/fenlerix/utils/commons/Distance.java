package com.fenlerix.utils.commons;

import org.jetbrains.annotations.NotNull;

/**
 * This class encapsulates a distance expressed in meters.
 *
 * Value is stored internally as raw meters and get accessors are providing final un-rounded values.
 *
 */

public class Distance {
    public static final Distance ZERO = new Distance(0);
    /**
     * UNKNOWN is -1 m, so comparisons treat it as shorter than ZERO, and equals matches any
     * distance of -1 m, such as fromMeters(-1).
     */
    public static final Distance UNKNOWN = new Distance(-1);

    /**
     * distance expression in meters (precision).
     */
    private long meters;

    private Distance(long meters) {
        this.meters = meters;
    }

    /**
     * Factory methods to instanciate a {@link Distance} from a given number of km.
     *
     * @param distKm the number of kilometers
     * @return the {@link Distance} object
     */
    static public Distance fromKilometers(int distKm) {
        // The multiplication is in long, so large int kilometre counts do not overflow; 3 gives
        // 3000.
        return new Distance(distKm*1000L);
    }

    /**
     * Factory methods to instanciate a {@link Distance} from a given decimal number of m,
     * the decimal part being truncated.
     *
     * @param distMeters the number of meters
     * @return the {@link Distance} object
     */
    static public Distance fromMetersDouble(double distMeters) {
        // The cast truncates toward zero, so 12.9 gives 12 and -0.5 gives 0. NaN gives 0.
        return new Distance((long) distMeters);
    }

    /**
     * Factory methods to instanciate a {@link Distance} from a given number of m.
     *
     * @param distMeters the number of meters
     * @return the {@link Distance} object
     */
    static public Distance fromMeters(int distMeters) {
        return new Distance(distMeters);
    }

    /**
     * Factory methods to instanciate a {@link Distance} from a given number of m.
     *
     * @param distMeters the number of meters
     * @return the {@link Distance} object
     */
    static public Distance fromMetersLong(long distMeters) {
        return new Distance(distMeters);
    }

    /**
     * Factory methods to instanciate a {@link Distance} from a given number of yards, kept as is
     * in the internal unit (see {@link #getYards()}).
     *
     * @param distYards the number of yards
     * @return the {@link Distance} object
     */
    static public Distance fromYards(long distYards) {
        return new Distance(distYards);
    }

    /**
     * Same result as fromMetersLong, with no conversion.
     */
    static public Distance fromRawMeters(long distMeters) {
        return new Distance(distMeters);
    }

    /**
     * get the distance as expressed in kilometers (with meter precision).
     *
     * @return the distance expressed in kilometers (with meter precision)
     */
    public float getKilometers() {
        // Float division, so 1500 gives 1.5. Very large counts lose precision in the float.
        return ((float)meters)/1000.f;
    }

    /**
     * Returns the full part of the distance expressed in kilometers,
     * not the decimal part.
     *
     * @return the full part of the distance expressed in kilometers
     */
    public long getWholeKilometers() {
        // Truncates toward zero, so 1999 gives 1 and -1 gives 0.
        return meters / 1000;
    }

    /**
     * get the distance as expressed in meters.
     *
     * @return the distance in meters
     */
    public long getMeters() {
        return this.meters;
    }

    public long getRawMeters() { return this.meters; }

    /***
     * get the distance expressed in yards.
     * This is just another way to get the value given in meters
     * as the internal real unit is meters.
     * @return the distance in yards
     */
    public float getYards() {
        return (float)meters;
    }

    /**
     * get the distance expressed in miles, from the value in yards: 1760 yards give 1.0.
     * @return the distance in miles
     */
    public float getMiles() {
        return (float)meters / 1760.0f;
    }

    @Override
    @NotNull
    public String toString() {
        return "Distance{" +
                "mDistanceMeter=" + meters +
                '}';
    }

    /**
     * Checks if the distance is at least equal to the given other Distance.
     *
     * @param other : Other distance to compare to.
     * @return true if the current Distance is greater or equal than the other Distance
     */
    public boolean isAtLeast(Distance other) {
        return this.meters >= other.meters;
    }

    /**
     * Checks if the distance is more than the given other Distance.
     *
     * @param other : Other distance to compare to.
     * @return true if the current Distance is greater than the other Distance
     */
    public boolean isLongerThan(Distance other) {
        return this.meters > other.meters;
    }

    /**
     * indicates whether distance is at least one kilometer.
     *
     * @return true if distance is at least one kilometer
     */
    public boolean isAtLeastKilometer() {
        return (meters >= 1000);
    }

    /**
     * Checks if the distance is at most equal to the given other Distance.
     *
     * @param other : Other distance to compare to.
     * @return true if the current Distance is lesser or equal than the other Distance
     */
    public boolean isAtMost(Distance other) {
        return this.meters <= other.meters;
    }

    /**
     * Checks if the distance is less than the given other Distance.
     *
     * @param other : Other distance to compare to.
     * @return true if the current Distance is lesser than the other Distance
     */
    public boolean isShorterThan(Distance other) {
        return this.meters < other.meters;
    }


    /**
     * Checks if the distances represent the same meter value.
     *
     * @param other : Other distance to compare to.
     * @return true if the distances have the same meter value
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        Distance distance = (Distance) other;
        return (meters == distance.meters);
    }

    /**
     * Generate a hashcode for this Distance.
     * @return hashcode for this specific Distance object. Will return the same Hashcode for an other Distance with same meter value, according to {@link Distance#equals(Object)} implementation.
     */
    @Override
    public int hashCode() {
        // Same mixing as Long.hashCode, so distances that are equal always share a hash.
        return (int) (meters ^ (meters >>> 32));
    }

    /**
     * Rounds the current {@link Distance} toward the nearest value that is a multiple of the given amount of meters.
     *
     * @param roundToValue : amount of meters to round the Distance to
     * @return new {@link Distance} toward the nearest value that is a multiple of the given amount of meters
     */
    public Distance roundTo(long roundToValue) {
        // Math.round rounds halves up, so 1250 to 500 gives 1500, 1249 gives 1000, and -1250 gives
        // -1000. A roundToValue of 0 yields 0.
        long rounded = Math.round(this.meters/(double)roundToValue)*roundToValue;
        return new Distance(rounded);
    }
}
