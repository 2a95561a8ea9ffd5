/*
 * Abstract base for a menu item binding. It holds the row's icon, container and label views,
 * passed in by a subclass constructor, and declares two bindable variables, a theme view model and
 * a menu item view model, for a subclass to bind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public abstract class MenuItemMobileBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable objects the subclass will register; the three
     * views are stored as given.
     */
    protected MenuItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected MenuItemViewModel<MenuItemType> mMenuItemViewModel;
}
