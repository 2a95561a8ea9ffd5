/*
 * List preference that dims its row when disabled. The constructor reads enabled and disabled
 * alpha values from the CheckBoxPreference styleable attributes, and each bind sets the bound
 * view's alpha from isEnabled.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.CheckBoxPreference;
import com.fenlerix.android.preference.ListPreference;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.fenlerix.android.frontend.R;

public class ListPreferenceWithAlphaV2 extends ListPreference {

    private float enabledAlpha;
    private float disabledAlpha;
    private View view;

    public ListPreferenceWithAlphaV2(Context context) {
        this(context, null);
    }

    public ListPreferenceWithAlphaV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPreferenceWithAlphaV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Absent attributes fall back to 1.0 when enabled and 0.2 when disabled; the TypedArray is
        // recycled once both floats are read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxPreference);
        enabledAlpha = a.getFloat(R.styleable.CheckBoxPreference_enableAlpha, 1.0F);
        disabledAlpha = a.getFloat(R.styleable.CheckBoxPreference_disableAlpha, 0.2F);
        a.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // Keeps the last bound view; a disabled row with no alpha attributes is drawn at 0.2.
        this.view = view;
        this.view.setAlpha(isEnabled() ? enabledAlpha : disabledAlpha);
    }
}
