package com.fenlerix.android.jump.bindingextensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.frontend.R;
import com.fenlerix.utils.commons.Duration;

public class AnimationBindingExtensions {

    @BindingAdapter("app:fadeVisibility")
    public static void bindFadeVisibility(final View view, final int visibility, final Duration duration) {
        // The tag holds the target visibility of a running fade. A repeat call with the same
        // target therefore returns early, even while the fade is still in progress.
        Integer tag = (Integer)view.getTag(R.id.TAG_FADE_INT_FADE_OUT_VISIBILITY);
        final int currentVisibility = tag == null ? view.getVisibility() : tag;
        if (currentVisibility == visibility) {
            return;
        }

        // Current animation is canceled
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }

        boolean previousVisible = currentVisibility == View.VISIBLE;
        final boolean targetVisible = visibility == View.VISIBLE;
        // The view has to be VISIBLE for a fade-in to be seen. Fading out also needs it shown
        // until onAnimationEnd applies the final visibility.
        view.setVisibility(View.VISIBLE);

        // For example, going from GONE to VISIBLE animates alpha from 0 to 1. When a fade is
        // already running, it starts from the current alpha so the view does not jump.
        float startValue = previousVisible ? 1.0f : 0.0f;
        if (tag != null) {
            startValue = view.getAlpha();
        }
        final float endValue = targetVisible ? 1f : 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, startValue, endValue);
        // Starting it cancels the earlier animator of this view and property.
        animator.setAutoCancel(true);
        animator.setDuration(duration.getMillis());
        animator.addListener(new AnimatorListenerAdapter() {
            // when an animation is cancelled, onAnimationEnd is called, we need to differentiate this case to not set invisible property when cancelled.
            private boolean cancelled = false;
            @Override
            public void onAnimationStart(Animator animation) {
                // Store the target VISIBILITY so that a later call knows where the running animation is heading.
                view.setTag(R.id.TAG_FADE_INT_FADE_OUT_VISIBILITY, visibility);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTag(R.id.TAG_FADE_INT_FADE_OUT_VISIBILITY, null);
                if (!cancelled) {
                    // only when the animation has not been cancelled we set the VISIBILITY
                    view.setAlpha(endValue);
                    view.setVisibility(visibility);
                }
            }
        });

        animator.start();
    }

    @BindingAdapter("app:slideUpDownVisibility")
    public static void bindSlideVerticalVisibility(final View view, final int visibility, final Duration duration) {
        // Same tag scheme as the fade, kept under a separate id so a slide and a fade on one view
        // do not read each other's target.
        Integer tag = (Integer)view.getTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY);
        final int currentVisibility = tag == null ? view.getVisibility() : tag;
        if (currentVisibility == visibility) {
            return;
        }

        // Current animation is canceled
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }

        boolean previousVisible = currentVisibility == View.VISIBLE;
        final boolean targetVisible = visibility == View.VISIBLE;

        // The hidden position is one measured height above the resting place. With a height of 120
        // px, showing goes from -120 to 0. An unmeasured view has height 0 and does not move.
        int delta = view.getMeasuredHeight();
        float startValue = previousVisible ? 0 : -delta;
        if (tag != null) {
            // Resuming from the current translation lets a reversal mid-slide continue smoothly
            // instead of restarting at the edge.
            startValue = view.getTranslationY();
        }
        final float endValue = targetVisible ? 0 : -delta;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startValue, endValue);
        // Starting it cancels the earlier animator of this view and property.
        animator.setAutoCancel(true);
        animator.setDuration(duration.getMillis());
        animator.addListener(new AnimatorListenerAdapter() {
            // when an animation is cancelled, onAnimationEnd is called, we need to differentiate this case to not set invisible property when cancelled.
            private boolean cancelled = false;
            @Override
            public void onAnimationStart(Animator animation) {
                view.setTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY, visibility);
                // on start it might not already be visible ...
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTag(R.id.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY, null);
                if (!cancelled) {
                    // only when the animation has not been cancelled we set the visibility
                    view.setTranslationY(endValue);
                    view.setVisibility(visibility);
                }
            }
        });

        animator.start();
    }

    @BindingAdapter("app:slideRightLeftVisibility")
    public static void bindSlideHorizontalVisibility(final View view, final int visibility, final Duration duration) {
        Integer tag = (Integer)view.getTag(R.id.TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY);
        final int currentVisibility = tag == null ? view.getVisibility() : tag;
        if (currentVisibility == visibility) {
            return;
        }

        // Current animation is canceled
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }

        boolean previousVisible = currentVisibility == View.VISIBLE;
        final boolean targetVisible = visibility == View.VISIBLE;

        // The hidden position is one measured width to the right. With a width of 300 px, hiding
        // goes from 0 to 300. An unmeasured view does not move.
        int delta = view.getMeasuredWidth();
        float startValue = previousVisible ? 0 : delta;
        if (tag != null) {
            startValue = view.getTranslationX();
        }
        final float endValue = targetVisible ? 0 : delta;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startValue, endValue);
        // Starting it cancels the earlier animator of this view and property.
        animator.setAutoCancel(true);
        animator.setDuration(duration.getMillis());
        animator.addListener(new AnimatorListenerAdapter() {
            // when an animation is cancelled, onAnimationEnd is called, we need to differentiate this case to not set invisible property when cancelled.
            private boolean cancelled = false;
            @Override
            public void onAnimationStart(Animator animation) {
                view.setTag(R.id.TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY, visibility);
                // on start it might not already be visible ...
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTag(R.id.TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY, null);
                if (!cancelled) {
                    // only when the animation has not been cancelled we set the visibility
                    view.setTranslationX(endValue);
                    view.setVisibility(visibility);
                }
            }
        });

        animator.start();
    }

}
