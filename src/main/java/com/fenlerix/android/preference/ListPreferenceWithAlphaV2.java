/*
 * A list preference that dims its row when disabled: the opacities for the enabled and disabled
 * states are read from XML attributes at construction and applied each time the row view is bound.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.fenlerix.android.frontend.R;

public class ListPreferenceWithAlphaV2 extends ListPreference {

    private float enableAlpha;
    private float disableAlpha;
    private View boundView;

    public ListPreferenceWithAlphaV2(Context context) {
        this(context,null);
    }

    public ListPreferenceWithAlphaV2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        boundView = view;
        // This class sets the alpha only here, so a later change to the enabled state shows once
        // the row is bound again.
        view.setAlpha(isEnabled() ? enableAlpha : disableAlpha);
    }

    public ListPreferenceWithAlphaV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxPreference);
        // When the attribute is absent, enabled rows stay fully opaque at 1.0 and disabled rows
        // drop to 0.2.
        enableAlpha = a.getFloat(R.styleable.CheckBoxPreference_enableAlpha, 1.0f);
        disableAlpha = a.getFloat(R.styleable.CheckBoxPreference_disableAlpha, 0.2f);
        a.recycle();
    }

}
