/*
 * Routes a view click by kind: 0 casts target to AndroidAutoBackgroundActivity and calls its
 * handler, while any other value casts it to ValuePreference. The casts happen on each click, so a
 * mismatched target throws ClassCastException at that moment.
 */
package com.fenlerix.android.automotive.androidauto.ui.background;

import android.view.View;

import com.fenlerix.android.preference.ValuePreference;

public final class BackgroundClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackgroundClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AndroidAutoBackgroundActivity.createView$lambda3((AndroidAutoBackgroundActivity) target);
                return;
            default:
                ValuePreference.handleClick((ValuePreference) target);
                return;
        }
    }
}
