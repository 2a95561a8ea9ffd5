/*
 * Clears the view's animating flag when a show animation ends. show has already made the view
 * visible, so nothing else changes.
 */
package com.fenlerix.android.jump.view.component.event;

import android.view.animation.Animation;

final class ShowAnimationListener implements Animation.AnimationListener {
    final EventView view;

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    ShowAnimationListener(EventView view) {
        this.view = view;
    }
}
