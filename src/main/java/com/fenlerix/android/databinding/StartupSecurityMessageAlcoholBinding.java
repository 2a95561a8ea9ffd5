/*
 * Holds the view and variable fields of a layout binding: two nullable Space views passed in by a
 * subclass, and a MobileThemeViewModel for subclasses to read.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Space;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageAlcoholBinding extends ViewDataBinding {

    // views
    @Nullable
    public final Space leftSpace;
    @Nullable
    public final Space rightSpace;
    // variables
    protected MobileThemeViewModel themeViewModel;

    protected StartupSecurityMessageAlcoholBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, Space leftSpace
                , Space rightSpace
) {
        // The 1 reserves a single observable slot in ViewDataBinding, used for the theme model.
        super(bindingComponent, root, 1);
            this.leftSpace = leftSpace;
            this.rightSpace = rightSpace;
    }
}
