/*
 * Animates a drop effect by driving width, height and radius through integer ValueAnimators
 * grouped in one AnimatorSet. Every frame writes the current value into a single shared b_2 holder
 * and forwards that holder to the listener's d method. h rebuilds the set only when its parameters
 * change, and g seeks all child animators to a fraction of the total duration a.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import oq.b_2;

import pq.a_2;

public final class DropAnimation extends a_2 {
    /**
     * d through h cache the last arguments of h so the animator set is rebuilt only when one of
     * them changes.
     */
    private int d;
    private int e;
    private int f;
    private int g;
    private int h;
    /**
     * One holder is mutated by every update, so the listener receives the same object each frame.
     */
    private b_2 i = new b_2();

    public DropAnimation(mq.b_2.a_2 listener) {
        super(listener);
    }

    private ValueAnimator f(int from, int to, long duration, final AnimationType animationType) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator it) {
                // Routes through the static e with the property type, so one listener shape serves
                // all three properties.
                DropAnimation.e(DropAnimation.this, it, animationType);
            }
        });
        return animator;
    }

    @Override
    public final Animator a() {
        // Returns an empty set; h later replaces c with the populated set.
        Animator animator = new AnimatorSet();
        ((AnimatorSet) animator).setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public final a_2 g(float progress) {
        Animator animatorSet = this.c;
        if (animatorSet != null) {
            // Scales the fraction by the total duration; e.g. a = 400 and progress 0.5 give 200.
            long playTime = (long) ((float) a * progress);

            int isFirstAnimation = 0;
            for (Animator child : ((AnimatorSet) animatorSet).getChildAnimations()) {
                ValueAnimator animator = (ValueAnimator) child;
                long animationDuration = animator.getDuration();
                // Children after the full-length animation are shifted back by their own duration.
                long newPlayTime = isFirstAnimation != 0 ? playTime - animationDuration : playTime;

                // A negative shifted time means this child's phase has not started yet, so it is
                // left untouched; e.g. a = 400, a 200-long child and playTime 150 give -50 and are
                // skipped, while playTime 300 gives 100.
                if (newPlayTime < 0L) {
                    continue;
                }

                // Clamping keeps a finished phase at its end value.
                if (newPlayTime >= animationDuration) {
                    newPlayTime = animationDuration;
                }

                // Children without any values are not seeked.
                if (animator.getValues() != null && animator.getValues().length > 0) {
                    animator.setCurrentPlayTime(newPlayTime);
                }

                // The flag turns on after the first child that lasts as long as the whole
                // animation, so the shifting depends on getChildAnimations order.
                if (isFirstAnimation == 0 && animationDuration >= a) {
                    isFirstAnimation = 1;
                }
            }
        }

        return this;
    }

    public final DropAnimation h(int widthStart, int widthEnd, int heightStart, int heightEnd, int radius) {
        boolean isChanged = this.d != widthStart || this.e != widthEnd || this.f != heightStart || this.g != heightEnd || this.h != radius;
        if (isChanged) {
            Animator dropOnStartSet = new AnimatorSet();
            ((AnimatorSet) dropOnStartSet).setInterpolator(new AccelerateDecelerateInterpolator());
            this.c = dropOnStartSet;
            this.d = widthStart;
            this.e = widthEnd;
            this.f = heightStart;
            this.g = heightEnd;
            this.h = radius;
            // Middle radius is two thirds of the radius, truncated; e.g. 12 gives 8 and 10 gives
            // 6.
            int radiusMiddle = (int) ((double) radius / 1.5);
            // Each height and radius phase lasts half the total; e.g. a = 400 gives 200.
            long animationDuration = a / 2L;
            ValueAnimator animatorWidth = f(widthStart, widthEnd, a, AnimationType.Width);
            ValueAnimator animatorHeightStart = f(heightStart, heightEnd, animationDuration, AnimationType.Height);
            ValueAnimator animatorRadiusStart = f(radius, radiusMiddle, animationDuration, AnimationType.Radius);
            ValueAnimator animatorHeightEnd = f(heightEnd, heightStart, animationDuration, AnimationType.Height);
            // Height and radius shrink together while width runs for the full duration; the
            // reverse height and radius animators start only after the first height animator ends.
            ValueAnimator animatorRadiusEnd = f(radiusMiddle, radius, animationDuration, AnimationType.Radius);
            ((AnimatorSet) c).play(animatorHeightStart).with(animatorRadiusStart).with(animatorWidth).before(animatorHeightEnd).before(animatorRadiusEnd);
        }

        return this;
    }

    static void e(DropAnimation animation, ValueAnimator animator, AnimationType animationType) {
        // The animators come from ofInt, so the value is always an Integer.
        int value = (Integer) animator.getAnimatedValue();
        // Each type updates one field of the holder; with no default branch, any other type
        // changes nothing.
        switch (animationType) {
            case Width:
                animation.i.f(value);
                break;
            case Height:
                animation.i.d(value);
                break;
            case Radius:
                animation.i.e(value);
        }

        // b_5 is the listener kept by the superclass; when it is null, nothing is forwarded, and a
        // non-null listener must be a com.rd.a_2 for the cast.
        mq.b_2.a_2 listener = animation.b_5;
        if (listener != null) {
            b_2 values = animation.i;
            ((com.rd.a_2) listener).d(values);
        }

    }

    private enum AnimationType {
        Width,
        Height,
        Radius
    }
}
