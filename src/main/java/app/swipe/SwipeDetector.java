/*
 * Turns raw touches on a view into a tap callback and four swipe callbacks. attach makes this
 * object the view's touch listener. onTouch decides at each down event whether the gesture counts,
 * gives the accepted events first to an optional external listener and then to a
 * GestureDetectorCompat, and that detector calls back into onFling and onSingleTapUp. A fling is
 * classified by its speed against edgeThreshold and its travel against touchSlop.
 */
package app.swipe;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

/**
 * activeBounds is a fraction of the view size; the default 0..1 covers the whole view. Gestures
 * that begin outside it never reach the gesture detector.
 */
public final class SwipeDetector implements GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Minimum fling speed in pixels per second: 200 dp converted by density and truncated, so
     * density 2.625 gives 525.
     */
    private final int edgeThreshold;
    private final int touchSlop;
    private final View view;
    private final GestureDetectorCompat gestureDetector;
    private final SwipeCallbacks callbacks;
    private final View.OnTouchListener externalTouchListener;
    private RectF activeBounds = new RectF(0f, 0f, 1f, 1f);
    /**
     * The decision made at the last ACTION_DOWN; it holds until the next one.
     */
    private boolean gestureInBounds;
    public interface SwipeCallbacks {
        void onTap();
        void onSwipeDown();
        void onSwipeLeft();
        void onSwipeUp();
        void onSwipeRight();
    }

    public SwipeDetector(View view, SwipeCallbacks callbacks, View.OnTouchListener externalTouchListener) {
        Context context = view.getContext();
        this.gestureDetector = new GestureDetectorCompat(context, this);
        this.view = view;
        this.callbacks = callbacks;
        this.externalTouchListener = externalTouchListener;
        ViewConfiguration viewConf = ViewConfiguration.get(context);
        int density = (int) (view.getResources().getDisplayMetrics().density * 200f);
        this.edgeThreshold = density;
        this.touchSlop = viewConf.getScaledTouchSlop();
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (callbacks == null || e1 == null || e2 == null) {
            return false;
        }
        float absX = Math.abs(velocityX);
        float absY = Math.abs(velocityY);
        if (absX < (float) edgeThreshold && absY < (float) edgeThreshold) {
            return false;
        }
        if (absX > absY) {
            if (e2.getX() - e1.getX() > (float) touchSlop) {
                callbacks.onSwipeRight();
                return true;
            }
            if (e1.getX() - e2.getX() > (float) touchSlop) {
                callbacks.onSwipeLeft();
                return true;
            }
        } else {
            if (e2.getY() - e1.getY() > (float) touchSlop) {
                callbacks.onSwipeDown();
                return true;
            }
            if (e1.getY() - e2.getY() > (float) touchSlop) {
                callbacks.onSwipeUp();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        callbacks.onTap();
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Positions become fractions of the view size. With SwipeBinder's 0.55 bottom and a view
        // 400 px tall, a down at y 200 (0.5) is accepted and one at y 240 (0.6) is not.
        // RectF.contains excludes the right and bottom edges.
        float xRel = x / v.getWidth();
        float yRel = y / v.getHeight();
        final boolean inBounds = activeBounds.contains(xRel, yRel);
        // Only the down event is tested, so a gesture that began in bounds is followed to its end.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureInBounds = inBounds;
        }
        if (!gestureInBounds) {
            return false;
        }
        if (externalTouchListener != null) {
            // The external listener sees every event of a gesture that began in bounds first; its
            // return value is ignored.
            externalTouchListener.onTouch(v, event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        if (!handled && event.getAction() == MotionEvent.ACTION_UP && inBounds) {
            // Unhandled ACTION_UP in bounds falls back to performClick so click handling and
            // accessibility still see the touch; one lifted outside clicks nothing, as before.
            v.performClick();
            return true;
        }
        return handled;
    }

    public final void attach() {
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(this);
    }

    public final void setActiveBounds(RectF bounds) {
        // Stores the caller's instance, so changing that RectF afterwards changes the bounds.
        this.activeBounds = bounds;
    }

    public final void setLeft(float left) {
        // Each setter builds a new RectF instead of changing the current one, so a rectangle given
        // to setActiveBounds is not altered by later setters.
        this.activeBounds = new RectF(left, activeBounds.top, activeBounds.right, activeBounds.bottom);
    }

    public final void setTop(float top) {
        this.activeBounds = new RectF(activeBounds.left, top, activeBounds.right, activeBounds.bottom);
    }

    public final void setRight(float right) {
        this.activeBounds = new RectF(activeBounds.left, activeBounds.top, right, activeBounds.bottom);
    }

    public final void setBottom(float bottom) {
        this.activeBounds = new RectF(activeBounds.left, activeBounds.top, activeBounds.right, bottom);
    }

}
