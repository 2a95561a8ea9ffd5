/*
 * Abstract binding for the settings fragment: it holds a bindable SettingsViewModel and theme and
 * exposes the container frame. The constructor also receives the settings ListView but stores only
 * the container, and the two setters are left for an implementing subclass to supply.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;

public abstract class SettingsFragmentMobileBinding extends ViewDataBinding {

    @Bindable
    protected SettingsViewModel mViewModel;
    @Bindable
    protected MobileThemeViewModel mTheme;

    @NonNull
    public final FrameLayout container;

    protected SettingsFragmentMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView settingsListView
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
