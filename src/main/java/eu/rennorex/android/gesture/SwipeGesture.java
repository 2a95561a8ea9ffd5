package eu.rennorex.android.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

/**
 * Turns flings on the view into four-direction swipe callbacks. Only touches inside a bounding
 * box, given as fractions of the view size, are considered.
 */
public class SwipeGesture implements GestureDetector.OnGestureListener, View.OnTouchListener {

    public interface SwipeGestureListener {
        void onSwipeLeft(View view);
        void onSwipeRight(View view);
        void onSwipeUp(View view);
        void onSwipeDown(View view);
    }

    private final GestureDetectorCompat gestureDetector;
    private final View view;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final SwipeGestureListener listener;
    private final View.OnTouchListener touchListener;

    private RectF touchBounds = new RectF(0F, 0F, 1F, 1F);
    private boolean gestureInBounds;

    public SwipeGesture(View gestureView, SwipeGestureListener gestureListener, View.OnTouchListener parentTouchListener) {
        final Context context = gestureView.getContext();
        gestureDetector = new GestureDetectorCompat(context, this);
        view = gestureView;
        listener = gestureListener;
        touchListener = parentTouchListener;
        final ViewConfiguration vc = ViewConfiguration.get(context);
        // 200 dp per second converted to pixels. For example, a density of 2.0 gives 400 px/s.
        // Fling velocities are compared against this value.
        minFlingVelocity = (int) (200 * view.getResources().getDisplayMetrics().density);
        touchSlop = vc.getScaledTouchSlop();
    }

    public void setTouchEnabled(boolean isEnabled) {
        if (isEnabled) {
            view.setOnTouchListener(this);
        } else {
            view.setOnTouchListener(null);
        }
    }

    /**
     * Sets the bounding box for the touch area. The bounds are a <code>RectF</code>
     * with each component between 0 and 1. The top-left corner of the view is (0, 0),
     * and the bottom-right corner is (1, 1). Touches outside bounds are ignored.
     */
    public void setBounds(RectF bounds) {
        touchBounds = bounds;
    }

    /**
     * Sets the lower bound (y) for touch areas to detect.
     * @param yPercent a number between 0 and 1.
     */
    public void setBottom(float yPercent) {
        touchBounds = new RectF(touchBounds.left, touchBounds.top, touchBounds.right, yPercent);
    }

    /**
     * Sets the left bound (x) for touch areas to detect.
     * @param xPercent a number between 0 and 1.
     */
    public void setLeft(float xPercent) {
        touchBounds = new RectF(xPercent, touchBounds.top, touchBounds.right, touchBounds.bottom);
    }

    /**
     * Sets the right bound (x) for touch areas to detect.
     * @param xPercent a number between 0 and 1.
     */
    public void setRight(float xPercent) {
        touchBounds = new RectF(touchBounds.left, touchBounds.top, xPercent, touchBounds.bottom);
    }

    /**
     * Sets the top bound (y) for touch areas to detect.
     * @param yPercent a number between 0 and 1.
     */
    public void setTop(float yPercent) {
        touchBounds = new RectF(touchBounds.left, yPercent, touchBounds.right, touchBounds.bottom);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the ACTION_DOWN, so the view keeps receiving the rest of the
        // gesture. Without it, onFling would never be reached.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // do nothing
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        if (listener == null) {
            return false;
        }
        // The first event can be null when the detector did not see the down event.
        if (event1 == null || event2 == null) {
            return false;
        }
        // check the velocity first
        final float absVelocityX = Math.abs(velocityX);
        final float absVelocityY = Math.abs(velocityY);

        // The fling is rejected only when both axes are slow; one fast axis is enough.
        if (absVelocityX < minFlingVelocity && absVelocityY < minFlingVelocity) {
            return false;
        }
        boolean result = false;
        // check left/right first
        if (absVelocityX > absVelocityY) {
            // The movement must also exceed the touch slop, so a fast but very short flick returns
            // false.
            if (event2.getX() - event1.getX() > touchSlop) {
                listener.onSwipeRight(view);
                result = true;
            } else if (event1.getX() - event2.getX() > touchSlop) {
                listener.onSwipeLeft(view);
                result = true;
            }
        } else {
            if (event2.getY() - event1.getY() > touchSlop) {
                listener.onSwipeDown(view);
                result = true;
            } else if (event1.getY() - event2.getY() > touchSlop) {
                listener.onSwipeUp(view);
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final float eventX = event.getX();
        final float eventY = event.getY();
        // The touch point is normalised to the view size. For example, x=150 on a 300 px wide view
        // gives 0.5. RectF.contains excludes the right and bottom edges, and a zero-sized view
        // never matches.
        final boolean inBounds = touchBounds.contains(eventX / view.getWidth(), eventY / view.getHeight());
        // Only the down event is tested, so a gesture that began in bounds is followed to its end.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureInBounds = inBounds;
        }
        if (!gestureInBounds) {
            return false;
        }
        if (touchListener != null) {
            // The parent listener sees every event of a gesture that began in bounds, but its
            // return value is ignored.
            touchListener.onTouch(view, event);
        }
        boolean result = gestureDetector.onTouchEvent(event);
        // An ACTION_UP in bounds not consumed as a fling, such as a plain tap, becomes a click so
        // click listeners still fire; one lifted outside clicks nothing, as before.
        if (!result && event.getAction() == MotionEvent.ACTION_UP && inBounds) {
            view.performClick();
            result = true;
        }
        return result;
    }

}
