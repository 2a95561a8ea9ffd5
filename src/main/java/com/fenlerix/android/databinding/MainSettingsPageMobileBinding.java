/*
 * Abstract base for the settings page bindings. It holds the settings ListView and three bindable
 * variables. Each concrete binding implements the setters and decides how changes to these
 * variables reach the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.settings.SettingItemViewProvider;

public abstract class MainSettingsPageMobileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ListView settingsList;
    // variables
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel settingsViewModel;
    @Bindable
    protected SettingItemViewProvider settingItemProvider;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     * MainSettingsPageMobileBindingImpl and MainSettingsPageMobileBindingLandImpl pass 3.
     */
    protected MainSettingsPageMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , ListView settingsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsList = settingsList;
    }
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

    public abstract void setSettingsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel settingsViewModel);

    public abstract void setSettingItemProvider(@Nullable SettingItemViewProvider settingItemProvider);

}
