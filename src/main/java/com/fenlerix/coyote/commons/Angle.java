package com.fenlerix.coyote.commons;

/**
 * Defines a angle into degrees and provides some helper
 */

public class Angle {

    private float mAngleDegrees;

    private Angle(float angleDegrees) {
        mAngleDegrees = angleDegrees;
    }

    /**
     * Build an angle from a value in degrees
     * @param angleDegrees an angle in degrees
     * @return an angle object
     */
    public static Angle fromDegrees(float angleDegrees) {
        return new Angle(angleDegrees);
    }

    /**
     * Get angle in degrees
     * @return angle in degrees
     */
    public float getDegrees() {
        return mAngleDegrees;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Angle angle = (Angle) o;

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        return Float.compare(angle.mAngleDegrees, mAngleDegrees) == 0;
    }

    @Override
    public int hashCode() {
        // -0.0f == +0.0f in float comparison, so both zeros hash to 0; equals still tells them
        // apart, which hashCode allows.
        return (mAngleDegrees != +0.0f ? Float.floatToIntBits(mAngleDegrees) : 0);
    }

    @Override
    public String toString() {
        return "Angle{" +
                "mAngleDegrees=" + mAngleDegrees +
                '}';
    }
}
