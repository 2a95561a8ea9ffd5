/*
 * Abstract base for the coffee-break message bindings, holding two optional spacer views and the
 * theme view model that subclasses assign and read.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Space;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageCoffeeBreakBinding extends ViewDataBinding {

    /**
     * Either spacer may be null; the binding shown here passes null for both.
     */
    @Nullable
    public final Space firstSpace;
    
    @Nullable
    public final Space secondSpace;

    protected MobileThemeViewModel mThemeViewModel;

    protected StartupSecurityMessageCoffeeBreakBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
            Space firstSpace, Space secondSpace) {
        // The 1 gives one observable slot, the slot 0 that subclasses use for the theme model.
        super(bindingComponent, root, 1);
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
    }

}
