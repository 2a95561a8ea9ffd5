/*
 * Whole-meter distance with factories from int, long or double, accessors that split it into
 * kilometers and leftover meters, and step rounding for comparisons. INVALID marks a missing
 * distance with -1 meters. Equality and hashing use only the meter count, so any Distance of -1 m
 * equals INVALID.
 */
package com.fenlerix.coyote.commons;

public class Distance {

    private long meters;

    public static final Distance INVALID = new Distance(-1);

    private Distance(long meters) {
        this.meters = meters;
    }

    public static Distance ofMeters(long meters) {
        return new Distance(meters);
    }

    public static Distance ofMeters(int meters) {
        return new Distance(meters);
    }

    public static Distance ofMeters(double meters) {
        // The cast truncates toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
        return new Distance((long) meters);
    }

    public static Distance defaultValue() {
        // Each call returns a fresh 15000 m instance, so compare results with equals rather than
        // ==.
        return new Distance(15000);
    }

    public final long getMeters() {
        return this.meters;
    }

    public final float getKilometers() {
        return this.meters / 1000f;
    }

    public final long getWholeKilometers() {
        // Integer division drops the remainder: 2350 m gives 2, getMetersPart gives 350, and
        // getKilometers gives 2.35.
        return this.meters / 1000;
    }

    public final long getMetersPart() {
        return this.meters % 1000;
    }

    /**
     * Rounds "to the nearest" the Distance.
	 * <ul>
	 * <li>Use this to compare "to the nearest" distances (e.g 1.6 km --> 2.0 km)</li>
     * <li>Then do not use {@link #getKilometers()} or {@link #getWholeKilometers()} directly.</li>
	 * </ul>
     *
     * @param metersStep step in meter (50, 100, 500...).
     */
    public final Distance roundTo(long metersStep) {
        // Divides in double so the fraction survives, rounds half up, then scales back. For
        // example, 1600 m with step 1000 gives 1.6, which rounds to 2 and returns 2000 m; 1500 m
        // also returns 2000 m.
        return ofMeters(Math.round(this.meters / (double) metersStep) * metersStep);
    }

    public final boolean isAboveKilometer() {
        // Exactly 1000 m counts as above.
        return this.meters >= 1000;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Distance distance = (Distance) o;

        return meters == distance.meters;
    }

    @Override
    public int hashCode() {
        return (int) (this.meters ^ (this.meters >>> 32));
    }


    @Override
    public String toString() {
        return "Distance{" +
                "mDistanceMeter=" + this.meters +
                '}';
    }

}
