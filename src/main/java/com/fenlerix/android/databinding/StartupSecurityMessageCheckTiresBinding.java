/*
 * Abstract base for the check-tires message bindings: it holds an optional spacer view and the
 * theme view model that the concrete bindings set and read.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Space;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageCheckTiresBinding extends ViewDataBinding {

    /**
     * Null when a layout variant has no spacer; the land binding passes one from its bindings
     * array.
     */
    @Nullable
    public final Space spacer;

    protected MobileThemeViewModel mThemeViewModel;

    protected StartupSecurityMessageCheckTiresBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
            Space spacer) {
        // The 1 is the number of observable slots; the subclasses register the theme model in slot
        // 0.
        super(bindingComponent, root, 1);
        this.spacer = spacer;
    }

}
