package com.fenlerix.android.view.scrollPager;

import android.content.Context;
import android.util.AttributeSet;

import eu.rennorex.android.view.NSFrameLayout;

/**
 * A Page is a frame layout which is sent to the pager.
 */
abstract public class Page extends NSFrameLayout implements ScrollPager.PagerItem{
    /**
     * Abstract: any ScrollPager.PagerItem methods are left to subclasses; these constructors only
     * forward to NSFrameLayout.
     */
    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Page(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
