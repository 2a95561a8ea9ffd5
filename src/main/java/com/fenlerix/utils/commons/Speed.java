package com.fenlerix.utils.commons;

import org.jetbrains.annotations.NotNull;

/**
 * This class encapsulates a speed expressed in meter per second.
 * Provides operation for speed.
 *
 */

public class Speed {
    /**
     * fromKilometersPerHour multiplies by this factor and getKilometersPerHour divides by it, so
     * 10 round-trips to 10.
     */
    private final static float KMH_TO_MS_FACTOR = 3.6f;

    /**
     * Float.MAX_VALUE times 3.6 still fits in a double, so MAX stays finite.
     */
    public static final Speed MAX = Speed.fromKilometersPerHour(Float.MAX_VALUE);
    public static final Speed ZERO = Speed.fromKilometersPerHour(0.0f);

    final private double metersPerSecond; // We want as precise as possible

    private Speed(double metersPerSecond) {
        this.metersPerSecond = metersPerSecond;
    }

    /**
     * Factory methods to instantiate a {@link Speed} from a given number of meter per second.
     *
     * @param speedMs the number of meter per second
     * @return the {@link Speed} object
     */
    static public Speed fromMetersPerSecond(double speedMs) {
        return new Speed(speedMs);
    }

    /**
     * Factory methods to instantiate a {@link Speed} from a given number of kilometer per hour.
     *
     * @param speedKmh the number of kilometer per hour
     * @return the {@link Speed} object
     */
    static public Speed fromKilometersPerHour(double speedKmh) {
        return new Speed(speedKmh * KMH_TO_MS_FACTOR);
    }

    /**
     * Get the speed as expressed in kilometer per hour.
     *
     * @return the speed expressed in kilometer per hour
     */
    public double getKilometersPerHour() {
        return (metersPerSecond / KMH_TO_MS_FACTOR);
    }

    /**
     * get the speed expressed in meters per second.
     *
     * @return the speed in meters per second
     */
    public int getMetersPerSecondRounded() {
        // Halves round up, so 2.5 gives 3. The result is narrowed to int.
        return (int) (Math.round(metersPerSecond));
    }

    /**
     * Checks if the speed is more than the given other Speed.
     *
     * @param other : Other speed to compare to.
     * @return true if the current Speed is greater than the other Speed
     */
    public boolean isFasterThan(@NotNull Speed other) {
        return (this.metersPerSecond > other.metersPerSecond);
    }

    public boolean isSlowerThan(Speed other) {
        return (this.metersPerSecond < other.metersPerSecond);
    }

    /**
     * Checks if the speeds represent the same speed value (based on get{X}, NOT relaying on instance comparison)
     *
     * @param otherObj : Other speed to compare to.
     * @return true if the speeds have the same speed value
     */
    @Override
    public boolean equals(Object otherObj) {
        // Exact double comparison, so NaN never equals itself and 0.0 equals -0.0.
        return (otherObj instanceof Speed) && ((Speed) otherObj).metersPerSecond == this.metersPerSecond;
    }

    public int getMetersPerSecondInt() {
        // Truncates toward zero, so 2.9 gives 2, unlike getMetersPerSecondRounded, which gives 3.
        return (int) metersPerSecond;
    }
}
