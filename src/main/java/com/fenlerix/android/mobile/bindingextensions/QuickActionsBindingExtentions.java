/*
 * Data-binding adapter that sets a Switch's checked state on every binding.
 */
package com.fenlerix.android.mobile.bindingextensions;

import android.graphics.drawable.Drawable;
import android.widget.Switch;

import androidx.databinding.BindingAdapter;

public class QuickActionsBindingExtentions {

    @BindingAdapter({"checkedValue", "trackDrawable"})
    public static void setSwitchState(Switch switchView, boolean checkedValue, Drawable trackDrawable) {

        // The track drawable is applied only while the switch has none, so a later binding never
        // replaces it.
        if (switchView.getTrackDrawable() == null) {
            switchView.setTrackDrawable(trackDrawable);
        }
        switchView.setChecked(checkedValue);
    }

}
