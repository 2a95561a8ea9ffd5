/*
 * Implements both animator listener interfaces with empty bodies, so subclasses override only the
 * lifecycle callbacks they need.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimationUpdateListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    /**
     * Final and empty, so subclasses cannot react to per-frame value updates through this
     * listener.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
