/*
 * Attaches an AutofitHelper to each child as the child is added, configured from this layout's own
 * XML attributes. Every constructor runs readAttributes, which fills the enabled flag and the
 * minimum and maximum sizes. addView then creates the helper for the new child, applies only the
 * sizes that were set, and keeps the helper in a WeakHashMap keyed by the child.
 */
package com.rennorex.android.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlerix.android.Styleables;

import java.util.WeakHashMap;

/**
 * A FrameLayout that contains AutofitHelper TextViews
 * <p/>
 * By default, all child TextViews will resize text to fit within given bounds
 * This is done by creating an AutofitHelper per child, kept in a WeakHashMap
 */
public class AutofitLayout extends FrameLayout {

    private boolean autofitEnabled;
    private float maxTextSize;
    private float minTextSize;

    private WeakHashMap<View, AutofitHelper> helpers = new WeakHashMap<View, AutofitHelper>();

    public AutofitLayout(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {

        // A value of -1 marks a size as unset. addView applies a size only when it is positive.
        boolean init_autofitEnabled = true;
        int init_minTextSize = -1;
        float init_maxTextSize = (float) -1.0;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.AutofitTextView, defStyle, 0);
            init_autofitEnabled = typedArray.getBoolean(2, true);
            // The minimum is read as a dimension already converted to pixels. The maximum is read
            // as a plain float with no unit conversion.
            init_minTextSize = typedArray.getDimensionPixelSize(0, -1);
            init_maxTextSize = typedArray.getFloat(1, -1.0f);
            typedArray.recycle();
        }

        autofitEnabled = init_autofitEnabled;
        minTextSize = init_minTextSize;
        maxTextSize = init_maxTextSize;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Every child must be a TextView; any other view makes this cast throw ClassCastException.
        TextView childTextView = (TextView) child;
        AutofitHelper helper = AutofitHelper.create(childTextView).setEnabled(autofitEnabled);
        if (maxTextSize > 0) helper.setMaxTextSize(maxTextSize);
        // The pixel unit matches getDimensionPixelSize in readAttributes. For example, 12dp at
        // density 2 arrives here as 24.
        if (minTextSize > 0) helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        helpers.put(childTextView, helper);
    }
}
