/*
 * Declares the view fields and bindable variables for a layout with an action button, description
 * text and icon, and leaves the setters to a subclass. The constructor receives the views found in
 * the inflated layout and keeps those three as public final fields. theme and viewModel are filled
 * by the subclass's setTheme and setViewModel.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.viewmodels.galrerio.DiscoveryMessageViewModel;

public abstract class StartupDiscoveryMessageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView descriptionView;
    @Bindable
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme;
    @Bindable
    protected DiscoveryMessageViewModel viewModel;
    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * Receives the located views and the count of observation slots, which goes straight to
     * ViewDataBinding.
     */
    protected StartupDiscoveryMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView descriptionView
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , android.widget.ImageView iconView
        , android.widget.TextView titleDiscovery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
    }
    public abstract void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme);
    public abstract void setViewModel(@Nullable DiscoveryMessageViewModel viewModel);
}
