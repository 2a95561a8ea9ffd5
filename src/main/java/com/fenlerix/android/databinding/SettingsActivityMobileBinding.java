/*
 * Abstract binding for the settings screen: it holds a bindable theme and exposes the settings
 * container frame, and leaves setTheme to the implementation. The constructor also receives the
 * settingsPlaceHolder frame but stores only the container.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class SettingsActivityMobileBinding extends ViewDataBinding {

    @Bindable
    protected MobileThemeViewModel mTheme;

    @NonNull
    public final FrameLayout settingsContainer;

    protected SettingsActivityMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout settingsContainer
        , android.widget.FrameLayout settingsPlaceHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsContainer = settingsContainer;
    }

    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
