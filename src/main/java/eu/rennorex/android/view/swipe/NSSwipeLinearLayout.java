/*
 * A LinearLayout that spots horizontal flings while it intercepts touch events and then runs the
 * caller's left or right action. It also sends the four directional callbacks of a SwipeGesture,
 * built on itself, to the matching stored action. A fling is tracked across calls: ACTION_DOWN
 * creates or clears the VelocityTracker and copies the down event, ACTION_MOVE feeds in samples,
 * and ACTION_UP compares distance and speed with the system thresholds. Every action is optional,
 * and a null one is skipped.
 */
package eu.rennorex.android.view.swipe;

import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenlerix.utils.VoidAction;

import eu.rennorex.android.gesture.SwipeGesture;

public class NSSwipeLinearLayout extends LinearLayout implements
        SwipeGesture.SwipeGestureListener, View.OnTouchListener {

    /**
     * When false, onInterceptTouchEvent returns false at once and no fling is tracked.
     */
    private boolean enabled = true;

    private SwipeGesture gesture;
    private VoidAction leftAction;
    private VoidAction rightAction;

    private VoidAction topAction;

    private VoidAction bottomAction;


    public NSSwipeLinearLayout(Context context) {
        super(context);
        this.init(context);
    }

    public NSSwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public NSSwipeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * All three constructors call this. It reads density-scaled thresholds from ViewConfiguration
     * and passes this layout in every argument position of the SwipeGesture, since the layout
     * implements both listener interfaces it declares.
     */
    private void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        // The minimum fling velocity is in pixels per second, which matches the units of
        // computeCurrentVelocity(1000) below.
        this.touchSlop = vc.getScaledTouchSlop();
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity();

        this.gesture = new SwipeGesture(this, this, this);
    }

    private float touchSlop;
    private float minFlingVelocity;

    /**
     * Always returns false, so touches handed to this listener are not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public final void onSwipeLeft(View v) {
        if (this.leftAction != null)
            this.leftAction.execute();
    }

    @Override
    public final void onSwipeRight(View v) {
        if (this.rightAction != null)
            this.rightAction.execute();
    }

    @Override
    public final void onSwipeUp(View v) {
        if (this.topAction != null)
            this.topAction.execute();
    }

    @Override
    public final void onSwipeDown(View v) {
        if (this.bottomAction != null)
            this.bottomAction.execute();
    }

    private VelocityTracker velocityTracker;
    private MotionEvent downEvent;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled)
            return false;
        switch (event.getAction()) {
            // Each gesture starts here, and the MOVE and UP branches rely on this branch having
            // created the tracker and stored downEvent.
            case MotionEvent.ACTION_DOWN: {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                if (this.downEvent != null) {
                    this.downEvent.recycle();
                }
                // A copy is kept because the starting X is needed at UP; the previous copy is
                // recycled first.
                this.downEvent = MotionEvent.obtain(event);
                velocityTracker.addMovement(event);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // The tracker is released and nulled so that the next DOWN obtains a fresh one; an
                // IllegalStateException from recycle is swallowed.
                try {
                    velocityTracker.recycle();
                    velocityTracker = null;
                } catch (IllegalStateException ise) {
                    // ignored
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only the magnitude of the X velocity is tested; the direction comes from the
                // displacement since DOWN.
                velocityTracker.computeCurrentVelocity(1000);
                float deltaVelocity = velocityTracker.getXVelocity();
                try {
                    velocityTracker.recycle();
                    velocityTracker = null;
                } catch (IllegalStateException ise) {
                    // ignored
                }
                // Example: with touchSlop 16, down at x=100, up at x=150 and velocity 900 against
                // a minimum of 150, 50 > 16 and 900 > 150, so the right action runs. True is
                // returned even when no action is set.
                if ((event.getX() - downEvent.getX() > touchSlop) && (Math.abs(deltaVelocity) > minFlingVelocity)) { // right
                    if (this.rightAction != null) {
                        this.rightAction.execute();
                    }
                    return true;
                } else if ((downEvent.getX() - event.getX() > touchSlop) && (Math.abs(deltaVelocity) > minFlingVelocity)) { // left
                    if (this.leftAction != null) {
                        this.leftAction.execute();
                    }
                    return true;
                }
                // A move too short or too slow falls through to return false, which leaves the
                // event to the children.
                break;
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);
                break;
            }
        }
        return false;
    }

    public void setSwipeBottomAction(VoidAction bottomAction) {
        this.bottomAction = bottomAction;
    }

    public void setSwipeLeftAction(VoidAction leftAction) {
        this.leftAction = leftAction;
    }

    /**
     * The area setters only forward to the SwipeGesture created in init.
     */
    public void setSwipeRelativeApplicableArea(RectF relativeRect) {
        this.gesture.setBounds(relativeRect);
    }
    public void setSwipeRelativeApplicableAreaBottom(float bottom) {
        this.gesture.setBottom(bottom);
    }
    public void setSwipeRelativeApplicableAreaLeft(float left) {
        this.gesture.setLeft(left);
    }
    public void setSwipeRelativeApplicableAreaRight(float right) {
        this.gesture.setRight(right);
    }
    public void setSwipeRelativeApplicableAreaTop(float top) {
        this.gesture.setTop(top);
    }

    public void setSwipeRightAction(VoidAction rightAction) {
        this.rightAction = rightAction;
    }

    public void setSwipeTopAction(VoidAction topAction) {
        this.topAction = topAction;
    }

}
