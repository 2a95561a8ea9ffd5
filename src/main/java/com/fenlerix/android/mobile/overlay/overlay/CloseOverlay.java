/*
 * Non-draggable overlay inflated from the close layout that publishes its on-screen rectangle.
 * After every layout pass it measures its screen position and size and pushes the resulting bounds
 * to each registered listener. Listeners can be added and removed from any thread because they sit
 * in a concurrent queue.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.annotation.SuppressLint;
import android.content.Context;

import com.fenlerix.android.R;

import com.fenlerix.android.mobile.overlay.utils.OverlayBounds;

import java.util.concurrent.ConcurrentLinkedQueue;

@SuppressLint("ViewConstructor")
public class CloseOverlay extends OverlayView {

    public interface CloseListener {
        void onBoundsChanged(OverlayBounds closeBounds);
    }

    private ConcurrentLinkedQueue<CloseListener> listeners = new ConcurrentLinkedQueue<>();
    /**
     * One bounds object is reused and passed to listeners, so a listener that keeps the reference
     * sees later updates.
     */
    OverlayBounds bounds = new OverlayBounds();

    public CloseOverlay(Context context) {
        super(context, R.layout.overlay_close, false);
    }

    @Override
    public void onLayoutParamsReady() {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: at screen position (100, 1500) with size 200x150 the bounds become left 100,
        // top 1500, right 300, bottom 1650.
        bounds.setLeft(location[0]);
        bounds.setTop(location[1]);
        bounds.setRight(location[0] + getWidth());
        bounds.setBottom(location[1] + getHeight());
        for (CloseListener listener : listeners) {
            listener.onBoundsChanged(bounds);
        }
    }

    public void addListener(CloseListener listener) {
        // A listener already present is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CloseListener listener) {
        listeners.remove(listener);
    }
}
