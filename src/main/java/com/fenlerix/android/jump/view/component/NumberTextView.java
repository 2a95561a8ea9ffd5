/*
 * Compound widget made of three text views, a value, its unit and an optional extra text, inflated
 * from number_text_layout. initView fills the three fields, and the setters write straight to
 * them. setExtraText always makes the extra view visible, while setExtraTextVisible can hide it
 * with GONE. setTextColor applies one color to all three views.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenlerix.android.frontend.R;

import eu.rennorex.android.view.NSLinearLayout;

/**
 * Widget displaying a number with its unit
 */
public class NumberTextView extends NSLinearLayout {

    /**
     * Null until initView runs; every setter depends on it.
     */
    private TextView leftTextView;

    // Unit
    private TextView unitTextView;

    private TextView extraTextView;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        setContentView(context, R.layout.number_text_layout, this);

        // Each id must exist in number_text_layout, or findViewById returns null and the matching
        // setter throws NullPointerException.
        leftTextView = findViewById(R.id.left_text);
        unitTextView = findViewById(R.id.unit);
        extraTextView = findViewById(R.id.extra_text);
    }

    /**
     * Set text
     */
    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    /**
     * Set unit string
     */
    public void setUnit(String unit) {
        unitTextView.setText(unit);
    }

    /**
     * Set extra text
     */
    public void setExtraText(String text) {
        // Setting text always reveals the extra view; call setExtraTextVisible(false) afterwards
        // to hide it again.
        extraTextView.setVisibility(View.VISIBLE);
        extraTextView.setText(text);
    }

    /**
     * Set extra text visibility
     */
    public void setExtraTextVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden extra text takes no layout space.
        extraTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Set text color
     */
    public void setTextColor(int color) {
        // One color for all three views; there is no way to color them separately.
        leftTextView.setTextColor(color);
        unitTextView.setTextColor(color);
        extraTextView.setTextColor(color);
    }
}
