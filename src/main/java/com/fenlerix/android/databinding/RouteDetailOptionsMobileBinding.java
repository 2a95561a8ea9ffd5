/*
 * Declares the bindable state for the route detail options view: a route detail model, a theme
 * model and an included auto-accept button bar binding. Concrete subclasses supply the setters and
 * the view updates.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;

public abstract class RouteDetailOptionsMobileBinding extends ViewDataBinding {
    /**
     * This binding is passed in through the constructor and never reassigned.
     */
    @NonNull
    public final SkinnedAutoAcceptButtonBarMobileBinding autoAcceptButtonBar;
    @Bindable
    protected RouteDetailViewModel routeDetailViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers through
     * ViewDataBinding.
     */
    protected RouteDetailOptionsMobileBinding(Object _bindingComponent, View _root, int localFieldCount, SkinnedAutoAcceptButtonBarMobileBinding autoAcceptButtonBar) {
        super(_bindingComponent, _root, localFieldCount);
        this.autoAcceptButtonBar = autoAcceptButtonBar;
    }

    public abstract void setRouteDetailViewModel(@Nullable RouteDetailViewModel RouteDetailViewModel);

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
}
