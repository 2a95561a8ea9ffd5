/*
 * Distance kept as whole meters in a long, created through static factories and compared,
 * converted or rounded; no method changes an existing instance. ZERO and UNSET (-1 meters) are
 * shared constants, and isNotNegative is how a caller can tell UNSET apart from a real distance.
 */
package app.measure;

public final class Distance2 {
    public static final Distance2 ZERO = new Distance2(0);
    public static final Distance2 UNSET = new Distance2(-1);
    private long meters;
    public static Distance2 fromKilometers(int kilometer) {
        // Multiplying by 1000L widens to long first, so large kilometer counts cannot overflow int
        // arithmetic.
        return new Distance2(kilometer * 1000L);
    }
    public static Distance2 fromMeters(double meter) {
        // The cast truncates toward zero, so 12.9 becomes 12 meters and -0.5 becomes 0.
        return new Distance2((long) meter);
    }
    public static Distance2 fromMeters(int meter) {
        return new Distance2((long) meter);
    }
    public static Distance2 fromMeters(long meter) {
        return new Distance2(meter);
    }
    public static Distance2 defaultDistance() {
        return new Distance2(7040L);
    }
    private Distance2(long mDistanceMeter) {
        this.meters = mDistanceMeter;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        return this.meters == ((Distance2) obj).meters;
    }
    public final float getKilometers() {
        return ((float) this.meters) / 1000.0f;
    }
    public final long getMeters() {
        return this.meters;
    }
    public final float getMiles() {
        return ((float) this.meters) / 1760.0f;
    }
    public final long getTotalMeters() {
        return this.meters;
    }
    public final long getWholeKilometers() {
        // Integer division truncates, so 1999 meters gives 1 kilometer.
        return this.meters / 1000L;
    }
    public final boolean isAtLeastOneKilometer() {
        return this.meters >= 1000L;
    }
    public final boolean isGreaterThan(Distance2 other) {
        return this.meters > other.meters;
    }
    public final boolean isAtMost(Distance2 other) {
        return this.meters <= other.meters;
    }
    public final boolean isLessThan(Distance2 other) {
        return this.meters < other.meters;
    }
    public final boolean isNotNegative() {
        return this.meters >= 0L;
    }
    @Override
    public final int hashCode() {
        long v0 = this.meters;
        return (int) (v0 ^ v0 >>> 32);
    }
    public final Distance2 roundTo(long roundAtMeter) {
        // Rounds to the nearest multiple, with halves going up: 1250 m with a step of 100 gives
        // 12.5, which rounds to 13 and yields 1300; -1250 gives -1200. A step of zero always
        // yields 0 meters.
        return new Distance2((Math.round(((double) this.meters) / ((double) roundAtMeter)) *
                roundAtMeter));
    }
    @Override
    public final String toString() {
        return "Distance{mDistanceMeter=" + this.meters + '}';
    }
}
