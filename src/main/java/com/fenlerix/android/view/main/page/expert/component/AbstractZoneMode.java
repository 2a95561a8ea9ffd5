package com.fenlerix.android.view.main.page.expert.component;

import android.content.Context;
import android.util.AttributeSet;

import eu.rennorex.android.view.NSFrameLayout;

/**
 * Base of the expert zone's modes (compass map, road forecast): a layout that the expert page
 * resumes, pauses and destroys with itself.
 */
public abstract class AbstractZoneMode extends NSFrameLayout {

    public AbstractZoneMode(Context context) {
        super(context);
    }

    public AbstractZoneMode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractZoneMode(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
