/*
 * Float angle in degrees, created only through fromDegrees, with value equality.
 */
package app.util;


public final class Angle {
    private float degrees;

    public static Angle fromDegrees(float degrees) {
        return new Angle(degrees);
    }

    private Angle(float degrees) {
        this.degrees = degrees;
    }

    public final float getDegrees() {
        return this.degrees;
    }

    @Override
    public final boolean equals(Object object) {
        boolean isEqual = true;
        if (this == object) {
            return true;
        }
        if (object == null || Angle.class != object.getClass()) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(((Angle) object).degrees, this.degrees) != 0) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        float f = this.degrees;
        // -0.0f compares equal to 0.0f here, so both zeros hash to 0, which stays consistent with
        // equals even though equals keeps them apart.
        return (f != 0.0f ? Float.floatToIntBits(f) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder g = new StringBuilder("Angle{mAngleDegrees=");
        g.append(this.degrees);
        g.append('}');
        return g.toString();
    }
}
