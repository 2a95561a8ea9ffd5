package com.fenlerix.android.mobile.bindingextensions;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the finger off the onboarding pager: its page follows the view model's selected page
 * (the swipe area and the skip button move it), so touches on the pager itself are consumed.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public static final PagerTouchListener INSTANCE = new PagerTouchListener();

    private PagerTouchListener() {}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
