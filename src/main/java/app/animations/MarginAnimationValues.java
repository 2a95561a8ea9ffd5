/*
 * Holds a margin animation's direction, Duration2 value and three float offsets as an immutable
 * object that create builds. Equality and hashing go by value, so two instances made from the same
 * inputs compare equal.
 */
package app.animations;

import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;

import app.measure.Duration2;

public final class MarginAnimationValues {
    public final MarginAnimationDirection direction;
    public final float endOffset;
    public final Duration2 animator;
    public final float middleOffset;
    public final float startOffset;

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            boolean result = true;
            return result;
        } else if(o == null || MarginAnimationValues.class != o.getClass()) {
            return false;
        } else {
            MarginAnimationValues that = (MarginAnimationValues)o;
            boolean result;
            // Float.compare is used rather than ==, so two NaN offsets count as equal while 0.0F
            // and -0.0F count as different.
            if(Float.compare(that.startOffset, this.startOffset) != 0) {
                return false;
            } else if(Float.compare(that.middleOffset, this.middleOffset) != 0) {
                return false;
            } else if(Float.compare(that.endOffset, this.endOffset) != 0) {
                return false;
            } else if(this.direction != that.direction) {
                return false;
            }
            // Either side's Duration2 may be null, and two nulls count as equal.
            if(this.animator != null) {
                result = this.animator.equals(that.animator);
            } else {
                result = that.animator == null;
            }
            return result;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        if(this.direction != null) {
            result = this.direction.hashCode();
        } else {
            result = 0;
        }
        int animatorHash;
        if(this.animator != null) {
            animatorHash = this.animator.hashCode();
        } else {
            animatorHash = 0;
        }
        int startHash;
        // The != 0.0F test is true for NaN but false for -0.0F, so both zeros hash to 0; equals
        // keeps them apart, which the hash contract allows.
        if(this.startOffset != 0.0F) {
            startHash = Float.floatToIntBits(this.startOffset);
        } else {
            startHash = 0;
        }
        int middleHash;
        if(this.middleOffset != 0.0F) {
            middleHash = Float.floatToIntBits(this.middleOffset);
        } else {
            middleHash = 0;
        }
        int endHash;
        if(this.endOffset != 0.0F) {
            endHash = Float.floatToIntBits(this.endOffset);
        } else {
            endHash = 0;
        }

        // Folds direction, animator, start, middle and end with multiplier 31 and lets int
        // arithmetic wrap. For example, null direction and animator, start 0, middle 1.0F (bits
        // 1065353216) and end 0 give 1065353216 * 31, which wraps to -1333788672.
        result = (((result * 31 + animatorHash) * 31 + startHash) * 31 + middleHash) * 31 + endHash;
        return result;
    }

    private MarginAnimationValues(final MarginAnimationDirection direction, final Duration2 animator, final float startOffset, final float middleOffset, final float endOffset) {
        this.direction = direction;
        this.animator = animator;
        this.startOffset = startOffset;
        this.middleOffset = middleOffset;
        this.endOffset = endOffset;
    }

    public static MarginAnimationValues create(final MarginAnimationDirection direction, final Duration2 animator, final float startOffset, final float middleOffset, final float endOffset) {
        return new MarginAnimationValues(direction, animator, startOffset, middleOffset, endOffset);
    }
}
