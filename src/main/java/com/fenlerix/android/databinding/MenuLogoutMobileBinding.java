/*
 * Abstract base for a logout layout binding. It keeps the layout's logout button, handed in by a
 * subclass constructor, and declares two bindable variables, a theme view model and a menu item
 * view model, for a subclass to bind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public abstract class MenuLogoutMobileBinding extends ViewDataBinding {

    protected MenuLogoutMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button logoutButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
    }
    @NonNull
    public final Button logoutButton;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected MenuItemViewModel<MenuItemType> mMenuItemViewModel;
}
