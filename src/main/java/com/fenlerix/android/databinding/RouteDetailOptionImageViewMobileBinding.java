/*
 * Declares a binding with five bindable variables: two drawables, a route option model, a label
 * and a theme model. It exposes no view fields. The constructor only forwards the binding
 * component, root and observer slot count to ViewDataBinding.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RouteDetailOptionImageViewMobileBinding extends ViewDataBinding {
    // bound variables.
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Bindable
    protected android.graphics.drawable.Drawable mSelectedIcon;
    @Bindable
    protected com.fenlerix.navigation.models.route.RouteOptionViewModel mOption;
    @Bindable
    protected java.lang.String mLabel;
    @Bindable
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mTheme;

    // setters for bound variables
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable vm);
    public abstract void setSelectedIcon(@Nullable android.graphics.drawable.Drawable vm);
    public abstract void setOption(@Nullable com.fenlerix.navigation.models.route.RouteOptionViewModel vm);
    public abstract void setLabel(@Nullable java.lang.String vm);
    public abstract void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel vm);


    /**
     * Only forwards its arguments; views and variable handling are left to subclasses.
     */
    protected RouteDetailOptionImageViewMobileBinding(Object _bindingComponent, View _root,
       int _localFieldCount
     ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
