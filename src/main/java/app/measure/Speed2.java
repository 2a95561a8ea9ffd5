/*
 * Speed kept as kilometers per hour in a final double, created from km/h or m/s and compared or
 * converted back. Both directions use the same factor, the float 3.5999999f widened to double, so
 * a value converted in from m/s and back out matches. INVALID holds -1 km/h.
 */
package app.measure;

public final class Speed2 {
    public static final Speed2 MAX = fromMetersPerSecond(3.4028234663852886E38);
    public static final Speed2 ZERO = fromMetersPerSecond(0.0);
    /**
     * No speed known: a negative value, which speed filters take as missing.
     */
    public static final Speed2 INVALID = fromKilometersPerHour(-1.0);
    private final double kilometersPerHour;
    public static Speed2 fromKilometersPerHour(double kph) {
        return new Speed2(kph);
    }
    public static Speed2 fromMetersPerSecond(double mps) {
        return new Speed2(((double) 3.5999999f) * mps);
    }
    private Speed2(double kph) {
        this.kilometersPerHour = kph;
    }
    @Override
    public final boolean equals(Object other) {
        // Uses double ==, so NaN never equals itself while 0.0 and -0.0 are equal.
        return other instanceof Speed2 && ((Speed2) other).kilometersPerHour == this
                .kilometersPerHour;
    }
    @Override
    public final int hashCode() {
        // 0.0 and -0.0 compare equal, so both map to the same hash.
        return Double.hashCode(this.kilometersPerHour == 0.0 ? 0.0 : this.kilometersPerHour);
    }
    public final double getMetersPerSecond() {
        return this.kilometersPerHour / ((double) 3.5999999f);
    }
    public final int getRoundedKilometersPerHour() {
        // Math.round rounds halves up, so 49.5 gives 50; the truncating variant below turns 49.9
        // into 49 and -1.5 into -1.
        return (int) Math.round(this.kilometersPerHour);
    }
    public final int getTruncatedKilometersPerHour() {
        return (int) this.kilometersPerHour;
    }
    public final boolean isFasterThan(Speed2 other) {
        // Because INVALID is -1, any non-negative speed counts as faster than INVALID.
        return this.kilometersPerHour > other.kilometersPerHour;
    }
    public final boolean isSlowerThan(Speed2 other) {
        return this.kilometersPerHour < other.kilometersPerHour;
    }
}
