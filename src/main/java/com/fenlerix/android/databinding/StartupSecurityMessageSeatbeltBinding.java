/*
 * Abstract seatbelt message binding: it holds the theme model field its implementations set, and a
 * spacer view that stays null in layouts without one.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageSeatbeltBinding extends ViewDataBinding {
    protected MobileThemeViewModel themeViewModel;
        @Nullable
            public final android.widget.Space spacer;

    protected StartupSecurityMessageSeatbeltBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root, android.widget.Space spacer) {
        super(bindingComponent, root, 1);
            this.spacer = spacer;
    }
}
