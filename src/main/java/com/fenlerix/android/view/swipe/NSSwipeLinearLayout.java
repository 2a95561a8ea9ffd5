/*
 * Lets a linear layout run Command objects on taps and swipes. A SwipeDetector built in initialize
 * calls back onTap and the four swipe methods, and each one runs its stored command, skipping any
 * that are unset. Apart from that, onInterceptTouchEvent follows each gesture from down to up with
 * a VelocityTracker. For a fast horizontal fling past the touch slop, it runs the left or right
 * command itself and takes the gesture away from the children. The setters work any time after
 * construction, because every constructor calls initialize.
 */
package com.fenlerix.android.view.swipe;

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

import app.swipe.SwipeDetector;

import asset.copy.Command;

public class NSSwipeLinearLayout extends LinearLayout implements SwipeDetector.SwipeCallbacks, View.OnTouchListener {
    /**
     * Each action is optional, and a null command makes its gesture do nothing.
     */
    private Command clickAction;
    private Command leftSwipeAction;
    private Command rightSwipeAction;
    private Command topSwipeAction;
    private Command bottomSwipeAction;
    private SwipeDetector swipeGestureHelper;
    /**
     * When false, onInterceptTouchEvent returns false at once, so its own fling check is skipped.
     */
    private boolean swipeEnabled = true;


    @Override
    public final void onTap() {
        if(clickAction!=null) clickAction.execute();
    }

    @Override
    public final void onSwipeDown() {
        if(bottomSwipeAction!=null) bottomSwipeAction.execute();
    }

    @Override
    public final void onSwipeLeft() {
        if(leftSwipeAction!=null) leftSwipeAction.execute();
    }

    @Override
    public final void onSwipeUp() {
        if(topSwipeAction!=null) topSwipeAction.execute();;
    }

    @Override
    public final void onSwipeRight() {
        if(rightSwipeAction!=null) rightSwipeAction.execute();
    }

    public NSSwipeLinearLayout(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null between
     * finished gestures.
     */
    private VelocityTracker velocityTracker;

    /**
     * Both thresholds come from ViewConfiguration in initialize and are scaled for screen density:
     * touchSlop in pixels, minFlingVelocity in pixels per second.
     */
    private float touchSlop;
    private float minFlingVelocity;
    /**
     * Copy of the last ACTION_DOWN, kept to measure the horizontal distance at ACTION_UP; the
     * previous copy is recycled before a new one replaces it.
     */
    private MotionEvent downEvent;

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
       if (!swipeEnabled) {
           return false;
       }

       switch (event.getAction()) {
           case MotionEvent.ACTION_DOWN:
               // A tracker left over from a gesture that ended without UP or CANCEL is reused
               // after its old samples are cleared.
               if (velocityTracker == null) {
                   velocityTracker = VelocityTracker.obtain();
               } else {
                   velocityTracker.clear();
               }
               if (downEvent != null) {
                   downEvent.recycle();
               }
               // MotionEvent.obtain makes a copy because the framework may reuse the passed event
               // after dispatch.
               downEvent = MotionEvent.obtain(event);
               velocityTracker.addMovement(event);
               break;
           case MotionEvent.ACTION_CANCEL:
               try {
                   velocityTracker.recycle();
                   velocityTracker = null;
               } catch (IllegalStateException ignore) {
               }
               break;
           case MotionEvent.ACTION_UP:
               // Units of 1000 give pixels per second, the same unit as minFlingVelocity; the
               // tracker is released before the checks so an early return cannot leak it.
               velocityTracker.computeCurrentVelocity(1000);
               float velocity = velocityTracker.getXVelocity();
               try {
                   velocityTracker.recycle();
                   velocityTracker = null;
               } catch (IllegalStateException ignore) {
               }

               // Example: down at x=100 and up at x=180 with touchSlop 24 gives 80 > 24, so an x
               // velocity of 1500 above the minimum runs the right action. Returning true takes
               // the rest of the gesture from the children, and one gesture cannot pass both
               // direction checks.
               if (event.getX() - downEvent.getX() > touchSlop && Math.abs(velocity) > minFlingVelocity) {
                     if(rightSwipeAction!= null) rightSwipeAction.execute();
                 return true;
               }
               if (downEvent.getX() - event.getX() > touchSlop && Math.abs(velocity) > minFlingVelocity) {
                   if(leftSwipeAction!= null) leftSwipeAction.execute();
                   return true;
               }
               break;
           case MotionEvent.ACTION_MOVE:
               velocityTracker.addMovement(event);
               break;
           default:
               break;
       }

       // Vertical, short or slow gestures go on to the children.
       return false;
   }


    public NSSwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public NSSwipeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }


    private void initialize(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        WindowManager w = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        Display d = w.getDefaultDisplay();
        d.getSize(point);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        // The detector receives this layout as all three arguments.
        this.swipeGestureHelper = new SwipeDetector( this,this,this);
    }

    /**
     * Reports every touch passed to this listener as consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }


    public void setClickAction(Command clickAction){
        this.clickAction = clickAction;
    }

    public void setSwipeBottomAction(Command swipeBottomAction){
        this.bottomSwipeAction = swipeBottomAction;
    }

    public void setSwipeLeftAction(Command swipeLeftAction){
        this.leftSwipeAction = swipeLeftAction;

    }

    /**
     * These setters only hand the bounds to the detector, and the detector decides how they limit
     * swiping.
     */
    public void setSwipeRelativeApplicableArea(RectF relativeAreaRect){
        this.swipeGestureHelper.setActiveBounds(relativeAreaRect);
    }

    public void setSwipeRelativeApplicableAreaBottom(float bottom){
        this.swipeGestureHelper.setBottom(bottom);
    }

    public void setSwipeRelativeApplicableAreaLeft(float left){
        this.swipeGestureHelper.setLeft(left);
    }

    public void setSwipeRelativeApplicableAreaRight(float right){
        this.swipeGestureHelper.setRight(right);
    }

    public void setSwipeRelativeApplicableAreaTop(float top){
        this.swipeGestureHelper.setTop(top);
    }

    public void setSwipeRightAction(Command swipeRightAction){
        this.rightSwipeAction = swipeRightAction;

    }

    public void setSwipeTopAction(Command swipeTopAction){
        this.topSwipeAction = swipeTopAction;

    }
}
