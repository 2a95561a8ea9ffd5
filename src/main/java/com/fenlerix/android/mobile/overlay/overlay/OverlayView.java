/*
 * Base class for views shown in their own overlay window, optionally draggable. The constructor
 * inflates the subclass layout, builds translucent non-focusable window parameters anchored
 * top-left, places the window at the base coordinates and adds it to the window manager. Touch
 * handling tells taps from drags using a slop distance and moves the window while dragging.
 * onLayout watches the real screen width and posts a runnable that re-inflates on an orientation
 * change and resets the position. Subclasses customise through onLayoutParamsReady,
 * onLayoutInflated, the drag callbacks and getBaseX/getBaseY, and destroy removes the window only
 * once.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.window.WindowUpdater;

import log.LogDelegate;

import starpanel.OverlayLongClickListener;

public abstract class OverlayView extends FrameLayout {

    protected WindowManager.LayoutParams layoutParams;
    /**
     * Real display size including system bars; its width is compared on each layout to detect
     * rotation, and its proportions decide isLandscape.
     */
    private final Point lastScreenSize = new Point();
    /**
     * Scratch point reused by onLayout so each layout pass allocates no new Point.
     */
    private final Point currentScreenSize = new Point();
    private int baseX, baseY;
    /**
     * Distance from the finger to the window origin at ACTION_DOWN, kept so the window does not
     * jump under the finger while dragging.
     */
    private int touchOffsetX, touchOffsetY;
    private int downRawX = 0;
    private int downRawY = 0;
    /**
     * 15 scaled pixels; with scaledDensity 2.0 the finger must travel more than 30 px on either
     * axis before a move counts as a drag.
     */
    private final float touchSlop;
    /**
     * Once set it stays true until ACTION_UP or a cancelled drag, so later small moves in the same
     * gesture still drag.
     */
    private boolean hasMoved = false;
    private boolean landscape;
    private boolean canBeMoved;
    /**
     * Window updates from drags and from the relayout runnable are skipped while this is false.
     */
    private boolean attached = false;
    /**
     * Makes destroy run once, and after it touches go straight to FrameLayout handling.
     */
    private boolean destroyed = false;
    private final int layoutId;

    public OverlayView(Context context, int layoutId, boolean canBeMoved) {
        super(context);
        this.layoutId = layoutId;
        this.baseX = 0;
        this.baseY = 0;
        this.canBeMoved = canBeMoved;

        setLongClickable(true);
        setOnLongClickListener(new OverlayLongClickListener(this));

        Resources r = getResources();
        touchSlop = 15 * r.getDisplayMetrics().scaledDensity;

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        //We don' want screen size without System Bar
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        lastScreenSize.x = metrics.widthPixels;
        lastScreenSize.y = metrics.heightPixels;
        // The initial orientation is fixed here and afterwards changes only in
        // updateLayoutRunnable.
        landscape = isLandscape();

        inflateLayout();

        int layoutType;
        // From Android O apps must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal, so touches outside the overlay reach the windows
        // beneath it, while WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | DEFAULT_FLAGS,
                PixelFormat.TRANSLUCENT);
        // Runs after the params exist but before gravity and position are applied, so subclass
        // changes to x and y here are overwritten by updateLayoutPosition.
        onLayoutParamsReady();

        // With TOP|LEFT gravity, x and y are offsets from the top-left corner of the screen.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        updateLayoutPosition();

        // A failed add is only logged; the view then never gets attached, so attached stays false
        // and window updates are skipped.
        try {
            windowManager.addView(this, layoutParams);
        }
        catch(WindowManager.BadTokenException | IllegalArgumentException e) {
            LogDelegate.INSTANCE.debug("Cannot add view. Exception : " + e);
        }

        // hide first then show
        super.setVisibility(View.GONE);
        // The GONE step bypasses any subclass override of setVisibility, while this call goes
        // through it.
        setVisibility(View.VISIBLE);
    }

    public void onLayoutParamsReady() {
    }

    private void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutId, this);
        onLayoutInflated();
    }

    protected void onLayoutInflated() {
    }

    public final void destroy() {

        LogDelegate.INSTANCE.warn(String.format("onServiceDestroyed %s %b", this.getClass().getSimpleName(), this.destroyed));
        // A failed removal is logged and the view is still marked destroyed, so removal is never
        // tried again.
        if (!destroyed) {
            WindowManager windowManager = getWindowManager();
            try {
                windowManager.removeView(this);
            }
            catch(IllegalArgumentException e) {
                LogDelegate.INSTANCE.debug("Cannot remove view. Exception : " + e);
            }
            destroyed = true;
        }
    }

    protected void onDragStart() {
    }

    protected void onDragMove() {
    }

    protected void onDragEnd(int x, int y, boolean landscape) {
    }

    /**
     * Moves the window without touching the base position, so the next updateLayoutPosition puts
     * it back at getBaseX/getBaseY.
     */
    protected final void moveTo(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        WindowUpdater.tryUpdateViewLayout(getWindowManager(), this, layoutParams);
    }

    protected final int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; when it is absent the height is 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onAttachedToWindow() {
        LogDelegate.INSTANCE.warn(String.format("onAttachedToWindow(%s)", this.getClass().getName()));
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        LogDelegate.INSTANCE.warn(String.format("onDetachedFromWindow(%s)", this.getClass().getName()));
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = currentScreenSize;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        size.x = metrics.widthPixels;
        size.y = metrics.heightPixels;
        // Only a width change triggers an update, for example rotating 1080x2400 to 2400x1080; the
        // update is posted to run after this layout pass rather than inside it.
        if (size.x != lastScreenSize.x) {
            lastScreenSize.x = size.x;
            lastScreenSize.y = size.y;
            post(updateLayoutRunnable);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        LogDelegate.INSTANCE.warn(String.format("action %s : Action:%d AlreadyDestroyed:%b", this.getClass().getSimpleName(), event.getAction(), destroyed));
        if (destroyed) {
            return super.onTouchEvent(event);
        }
        // ACTION_MASK strips the pointer index, so pointer-specific variants map to their base
        // action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                if (canBeMoved) {
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    touchOffsetX = (int) event.getRawX() - x;
                    // Example: a finger at raw y 500 on a view whose top is at 400, with a 60 px
                    // status bar, gives an offset of 160, so a move to raw y 700 sets the window y
                    // to 540.
                    touchOffsetY = (int)event.getRawY() - y + getStatusBarHeight();
                    onDragStart();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled press is not a tap: only a cancelled drag is ended.
                if (!hasMoved) {
                    break;
                }
            // Reached by a release and by a cancelled drag; even a plain tap reports the current
            // window position to onDragEnd.
            case MotionEvent.ACTION_UP:
                hasMoved = false;
                downRawX = 0;
                downRawY = 0;
                onDragEnd(layoutParams.x, layoutParams.y, landscape);
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                LogDelegate.INSTANCE.warn(String.format("MotionEvent.ACTION_MOVE %b", this.attached));
                // After hasMoved is set the slop test no longer matters, and onDragMove is
                // reported even when the overlay cannot be moved.
                if (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop || hasMoved) {
                    hasMoved = true;
                    if (canBeMoved && this.attached) {
                        int x = (int) event.getRawX() - touchOffsetX;
                        int y = (int) event.getRawY() - touchOffsetY;

                        layoutParams.x = x;
                        layoutParams.y = y;
                        WindowUpdater.tryUpdateViewLayout(getWindowManager(), this, layoutParams);
                    }
                    onDragMove();
                }
        }
        // Every path also passes the event to FrameLayout, which keeps the long-click listener
        // working.
        return super.onTouchEvent(event);
    }

    /**
     * Runs on the UI thread after a screen-width change; if the orientation flipped it
     * re-inflates, then moves the window back to the base position for the current orientation,
     * which discards any dragged offset.
     */
    private final Runnable updateLayoutRunnable = new Runnable() {

        @Override
        public void run() {
            if (attached) {
                boolean landscape = isLandscape();
                // Parsed as (!this.landscape) == landscape, which is true only when the
                // orientation differs from the stored one.
                if (!OverlayView.this.landscape == landscape) {
                    OverlayView.this.landscape = landscape;
                    rebuild();
                }
                updateLayoutPosition();
                WindowUpdater.tryUpdateViewLayout(getWindowManager(), OverlayView.this, layoutParams);
            }
        }
    };

    /**
     * Drops all child views and inflates the layout again, so onLayoutInflated runs once more for
     * the new views.
     */
    public final void rebuild() {
        removeAllViews();
        inflateLayout();
        WindowUpdater.tryUpdateViewLayout(getWindowManager(), OverlayView.this, layoutParams);
        setVisibility(View.VISIBLE);
    }

    public void setCanBeMoved(boolean canBeMoved) {
        this.canBeMoved = canBeMoved;
    }

    public final boolean getCanBeMoved() {
        return canBeMoved;
    }

    /**
     * Subclasses give per-orientation positions through getBaseX/getBaseY; by default both are 0,
     * the top-left corner.
     */
    protected final void updateLayoutPosition() {
        layoutParams.x = getBaseX(landscape);
        layoutParams.y = getBaseY(landscape);
    }

    protected int getBaseX(boolean landscape) {
        return baseX;
    }

    protected int getBaseY(boolean landscape) {
        return baseY;
    }

    /**
     * A square display counts as portrait, since only a strictly wider size is landscape.
     */
    protected final boolean isLandscape() {
        return lastScreenSize.x > lastScreenSize.y;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Combined with OR into the window flags in the constructor.
     */
    public static final int DEFAULT_FLAGS = 0;
}
