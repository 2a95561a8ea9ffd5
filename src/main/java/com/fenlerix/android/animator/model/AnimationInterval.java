package com.fenlerix.android.animator.model;

/**
 * Wrapper of float values (a start and an end)
 */
public class AnimationInterval {

    private final float start, end;

    /**
     * Constructor of interval
     *
     * @param start start of interval
     * @param end   end of interval
     */
    public AnimationInterval(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public float getEnd() {
        return end;
    }

    public float getStart() {
        return start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnimationInterval)) return false;

        AnimationInterval interval = (AnimationInterval) o;

        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself.
        return Float.compare(interval.start, start) == 0 && Float.compare(interval.end, end) == 0;
    }

    @Override
    public int hashCode() {
        // Both zeros hash to 0, since -0.0f == +0.0f; they differ under equals but share a hash,
        // which is allowed.
        int result = (start != +0.0f ? Float.floatToIntBits(start) : 0);
        result = 31 * result + (end != +0.0f ? Float.floatToIntBits(end) : 0);
        return result;
    }
}
