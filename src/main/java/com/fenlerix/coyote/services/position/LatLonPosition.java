/*
 * Immutable latitude/longitude pair that implements Position and is Serializable. Two positions
 * are equal when both coordinates are equal, and validity is a range check on each coordinate.
 */
package com.fenlerix.coyote.services.position;

import com.fenlerix.coyote.positioning.Position;

import java.io.Serializable;

public class LatLonPosition implements Position, Serializable {
    private final double mLatitude;
    private final double mLongitude;

    public LatLonPosition(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public String toString() {
        return "DefaultPosition{" +
            "mLatitude=" + mLatitude +
            ", mLongitude=" + mLongitude +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LatLonPosition position = (LatLonPosition) o;

        // Double.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with the bit-based hashCode below.
        if (Double.compare(position.mLatitude, mLatitude) != 0) return false;
        return Double.compare(position.mLongitude, mLongitude) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        temp = Double.doubleToLongBits(mLatitude);
        // Folds each 64-bit pattern into 32 bits by XORing its high half into its low half, the
        // same as Double.hashCode. The two coordinates are then combined with the usual 31
        // multiplier.
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean isValid() {
        // Bounds are inclusive: (90, -180) is valid, while (90.5, 0) or (0, 180.1) is not.
        return !(mLatitude < -90) && !(mLatitude > 90) && !(mLongitude < -180) && !(mLongitude > 180);
    }
}
