/*
 * Holds the three views of a map-update menu item, passed in by a subclass, together with the menu
 * and theme models that the subclass binds them to.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.MenuMapUpdateViewModel;

public abstract class MenuItemMapUpdateMobileBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout menuItemLayout;
    @NonNull
    public final TextView labelText;

    /**
     * Bindable model fields that a subclass assigns and observes; they stay null until a model is
     * set.
     */
    @Bindable
    protected MenuMapUpdateViewModel menuViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable registration slots the subclass
     * uses.
     */
    protected MenuItemMapUpdateMobileBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , ConstraintLayout menuItemLayout
        , TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.menuItemLayout = menuItemLayout;
        this.labelText = labelText;
    }
}
