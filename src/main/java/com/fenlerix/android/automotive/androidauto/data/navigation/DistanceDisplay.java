/*
 * Immutable value holding a distance and an int unit code, with equality and hashing both based on
 * the exact bit pattern of the distance.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation;

/**
 * Wrap distance and display unit
 */
public final class DistanceDisplay {
    private final double displayDistance;
    private final int displayUnit;

    public DistanceDisplay(double displayDistance, int displayUnit) {
        this.displayDistance = displayDistance;
        this.displayUnit = displayUnit;
    }

    public final double getDisplayDistance() {
        return displayDistance;
    }

    public final int getDisplayUnit() {
        return displayUnit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DistanceDisplay(displayDistance=");
        sb.append(displayDistance);
        sb.append(", displayUnit=");
        sb.append(displayUnit);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DistanceDisplay)) return false;

        DistanceDisplay other = (DistanceDisplay) obj;

        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which keeps equals consistent with the bit-based hashCode.
        if (Double.compare(displayDistance, other.displayDistance) != 0) return false;
        if (displayUnit != other.displayUnit) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit pattern into an int by XOR of its two halves; for example 0.0 gives 0,
        // so a distance of 0.0 with unit 2 hashes to 31*0+2 = 2.
        long temp = Double.doubleToLongBits(displayDistance);
        int result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + displayUnit;
        return result;
    }
}
