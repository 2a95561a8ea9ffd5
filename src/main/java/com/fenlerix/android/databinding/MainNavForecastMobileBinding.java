/*
 * Declares what a binding of the forecast layout exposes: ten views (an action and a value
 * TextView, images, two RelativeLayout containers and four warning images) plus theme, forecast
 * and interaction-controller variables. A subclass passes the mapped views to the constructor,
 * which stores them in public final fields, and implements the three abstract setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;

/**
 * Callers reach views through the public fields and set data through the abstract setters.
 */
public abstract class MainNavForecastMobileBinding extends ViewDataBinding {

    @NonNull
    public final TextView action;
    @NonNull
    public final RelativeLayout guidanceLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView value;
    @NonNull
    public final ImageView valueImage;
    @NonNull
    public final RelativeLayout viewContainer;
    @NonNull
    public final ImageView warningLeft;
    @NonNull
    public final ImageView warningRight;
    @NonNull
    public final ImageView warningUp1;
    @NonNull
    public final ImageView warningUp2;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected NavForecastViewModel mNavForecastViewModel;
    @Bindable
    protected NavForecastInteractionController mInteractionController;

    /**
     * Stores each view the subclass passes in its matching field; _localFieldCount tells
     * ViewDataBinding how many observed slots the subclass uses.
     */
    protected MainNavForecastMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView action
        , RelativeLayout guidanceLayout
        , ImageView image
        , TextView value
        , ImageView valueImage
        , RelativeLayout viewContainer
        , RelativeLayout topBar
        , ImageView warningLeft
        , ImageView warningRight
        , ImageView warningUp1
        , ImageView warningUp2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.guidanceLayout = guidanceLayout;
        this.image = image;
        this.value = value;
        this.valueImage = valueImage;
        this.viewContainer = viewContainer;
        this.warningLeft = warningLeft;
        this.warningRight = warningRight;
        this.warningUp1 = warningUp1;
        this.warningUp2 = warningUp2;
    }
    /**
     * Each subclass supplies these setters; null is allowed, as the annotations state.
     */
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setNavForecastViewModel(@Nullable NavForecastViewModel NavForecastViewModel);
    public abstract void setInteractionController(@Nullable NavForecastInteractionController InteractionController);
}
