/*
 * Places the wrapped view horizontally: slideOut sets x to minus a quarter of the width and
 * resetPosition sets it back to 0, each either at once or by a 300 ms linear animation.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import app.map.MapView2;

public final class SlideAnimator {

    private final MapView2 view;

    public SlideAnimator(MapView2 view) {
        this.view = view;
    }

    // Moves the view a quarter of the given width to the left.
    public final void slideOut(boolean animated, int width) {
        if (animated) {
            // Animates the x property from its current value; e.g. width 800 gives a target of
            // -200 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "x", new float[]{-width / 4.0f});
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            return;
        }
        this.view.setX(-width / 4.0f);
    }

    public final void resetPosition(boolean animated) {
        if (animated) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "x", new float[]{0.0f});
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            return;
        }
        this.view.setX(0.0f);
    }
}
