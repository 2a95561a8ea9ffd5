/*
 * Abstract technical-check message binding: it keeps the theme model that implementations set,
 * plus a spacer view that is null when the inflated layout has none.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageTechnicalCheckBinding extends ViewDataBinding {
    protected MobileThemeViewModel themeViewModel;
        @Nullable
            public final android.widget.Space spacer;

    protected StartupSecurityMessageTechnicalCheckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root, android.widget.Space spacer) {
        super(bindingComponent, root, 1);
            this.spacer = spacer;
    }
}
