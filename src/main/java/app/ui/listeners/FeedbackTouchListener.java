/*
 * Shared touch listener that, on every touch event, asks the Koin-provided ViewAttacher to detach
 * the touched view using its own context, then returns false so the view still handles the event.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.activity.ViewAttacher;

import org.koin.java.KoinJavaComponent;

public final class FeedbackTouchListener implements View.OnTouchListener {
    public static final FeedbackTouchListener instance = new FeedbackTouchListener();

    private FeedbackTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KoinJavaComponent.get(ViewAttacher.class).detach(view.getContext(), view);
        return false;
    }
}
