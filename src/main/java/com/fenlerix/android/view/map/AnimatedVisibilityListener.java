package com.fenlerix.android.view.map;

import android.view.View;
import android.view.animation.Animation;

/**
 * Visibility around the fade of the "animatedVisibility" binding adapter: a view being shown is
 * made visible when its fade-in starts, a view being hidden is made GONE when its fade-out ends
 * (the alpha animation does not keep its end state).
 */
final class AnimatedVisibilityListener implements Animation.AnimationListener {

    private final boolean show;
    private final View view;

    AnimatedVisibilityListener(boolean show, View view) {
        this.show = show;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
