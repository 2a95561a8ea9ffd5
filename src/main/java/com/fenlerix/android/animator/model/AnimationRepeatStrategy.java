/*
 * Immutable repeat setting built only through the two factories, since the constructor is private:
 * infinite gives repeatCount -1 and once gives 0, both with cycleLength 1.
 */
package com.fenlerix.android.animator.model;

/**
 * Strategy to repeat AnimationResource.
 * Immutable.
 */
public class AnimationRepeatStrategy {

    private final int repeatCount;
    private final int cycleLength;

    private AnimationRepeatStrategy(int repeatCount, int cycleLength) {
        this.repeatCount = repeatCount;
        this.cycleLength = cycleLength;
    }

    /**
     * Repeat the frame sequence infinitely with all images
     *
     * @return created strategy
     */
    public static AnimationRepeatStrategy infinite() {
        return new AnimationRepeatStrategy(-1, 1);
    }

    /**
     * Play the frame sequence once with all images
     *
     * @return created strategy
     */
    public static AnimationRepeatStrategy once() {
        return new AnimationRepeatStrategy(0, 1);
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getCycleLength() {
        return cycleLength;
    }

    /**
     * Any nonzero count is repeating, so infinite() is repeating and once() is not.
     */
    public boolean isRepeating() {
        return repeatCount != 0;
    }

    /**
     * Equal only when both fields match; with the two factories, this comes down to comparing
     * repeatCount.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnimationRepeatStrategy)) return false;

        AnimationRepeatStrategy that = (AnimationRepeatStrategy) o;

        if (repeatCount != that.repeatCount) return false;
        return cycleLength == that.cycleLength;
    }

    /**
     * Worked values: infinite hashes to 31 * -1 + 1 = -30, and once hashes to 31 * 0 + 1 = 1.
     */
    @Override
    public int hashCode() {
        int result = repeatCount;
        result = 31 * result + cycleLength;
        return result;
    }
}
