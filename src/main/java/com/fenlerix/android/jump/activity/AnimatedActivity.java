package com.fenlerix.android.jump.activity;

import android.os.Bundle;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;

/**
 * Base activity that plays its open transition when it is created and its close transition when it
 * finishes, and reports the screen to the tracker (PUSH on creation, POP on finish) when it names
 * one. An animation id of 0 leaves the platform's default transition.
 */
public abstract class AnimatedActivity extends DispatchingUserEventsActivity {

    private final int openEnterAnimation;
    private final int openExitAnimation;
    private final int closeEnterAnimation;
    private final int closeExitAnimation;

    protected AnimatedActivity() {
        this(0, 0, 0, 0);
    }

    protected AnimatedActivity(int openEnterAnimation, int openExitAnimation, int closeEnterAnimation, int closeExitAnimation) {
        this.openEnterAnimation = openEnterAnimation;
        this.openExitAnimation = openExitAnimation;
        this.closeEnterAnimation = closeEnterAnimation;
        this.closeExitAnimation = closeExitAnimation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (openEnterAnimation != 0 || openExitAnimation != 0) {
            overridePendingTransition(openEnterAnimation, openExitAnimation);
        }
        // A screen that is recreated (rotation) is not pushed a second time.
        if (savedInstanceState == null) {
            track(ICoyoteTracker.ActivityEvent.PUSH);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (closeEnterAnimation != 0 || closeExitAnimation != 0) {
            overridePendingTransition(closeEnterAnimation, closeExitAnimation);
        }
        track(ICoyoteTracker.ActivityEvent.POP);
    }

    private void track(ICoyoteTracker.ActivityEvent event) {
        TrackingActivityEnum trackingActivity = getTrackingActivity();
        if (trackingActivity != null) {
            Tracker.getInstance().trackActivityEvent(trackingActivity, event);
        }
    }

    /**
     * The layout the screen shows, or 0 when it builds its content otherwise.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The key under which the screen is tracked, or null for an untracked screen.
     */
    protected TrackingActivityEnum getTrackingActivity() {
        return null;
    }
}
