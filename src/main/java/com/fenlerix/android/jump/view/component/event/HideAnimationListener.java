/*
 * Finishes a hide animation: sets the view to GONE unless it was shown again meanwhile, then
 * clears animating.
 */
package com.fenlerix.android.jump.view.component.event;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    final EventView view;

    @Override
    public  final void onAnimationEnd(Animation animation) {
        // A show call during the animation sets visible back to true, so the view stays visible.
        if (!view.visible) {
            view.setVisibility(View.GONE);
        }
        view.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    HideAnimationListener (EventView view) {
        this.view = view;
    }
}
