/*
 * Stateless shared touch listener; returning true consumes every touch event, so the view's own
 * touch handling, clicks included, never runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    public static final ConsumingTouchListener instance = new ConsumingTouchListener();

    private ConsumingTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
