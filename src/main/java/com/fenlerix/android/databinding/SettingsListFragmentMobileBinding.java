/*
 * Declares the list view, the container and the two bindable view models shared by the settings
 * list layouts, while the concrete subclass supplies the setters and the update logic, so callers
 * holding this type can set either view model without knowing which layout was inflated.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.preference.PreferenceListView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;

public abstract class SettingsListFragmentMobileBinding extends ViewDataBinding {
    @NonNull
    public final PreferenceListView listView;
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected SettingsViewModel mSettingsViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches; both subclasses shown
     * pass 2.
     */
    protected SettingsListFragmentMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PreferenceListView listView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.container = container;
    }

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel);
}
