/*
 * Menu preference whose click opens the DoubleSharp config screen through DefaultActivityHelper
 * and does not run the inherited click handling. The one- and two-argument constructors chain to
 * the three-argument one with null attributes and style 0.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.MenuPreference;
import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.jump.activity.DefaultActivityHelper;

public class DoubleSharpConfigPreference extends MenuPreference {
    public DoubleSharpConfigPreference(Context context) {
        this(context, null);
    }

    public DoubleSharpConfigPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSharpConfigPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onClick() {
        DefaultActivityHelper.openDoubleSharpConfig(getContext());
    }
}
