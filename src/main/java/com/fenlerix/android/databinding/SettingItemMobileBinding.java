/*
 * Declares the views and bindable variables for a settings row: a MenuItemViewModel over
 * SettingItemType, a MobileThemeViewModel, two image views and a title. The constructor only
 * stores the three views it is handed; an implementing subclass passes them in from the inflated
 * layout and fills mMenuItem and mTheme through its setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

public abstract class SettingItemMobileBinding extends ViewDataBinding {

    @Bindable
    protected MenuItemViewModel<SettingItemType> mMenuItem;
    @Bindable
    protected MobileThemeViewModel mTheme;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView secondaryIconView;
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * subclass will register.
     */
    protected SettingItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView secondaryIconView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.secondaryIconView = secondaryIconView;
        this.titleView = titleView;
    }
}
