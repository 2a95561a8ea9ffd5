/*
 * Declares the binding for a two-sided toggle in the quick-action menu. It exposes the icon, label
 * and background views and the container, holds the item, theme and percent values, and leaves the
 * setters to a subclass that also schedules the rebind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuQuickActionModeToggleBinding extends ViewDataBinding {

    @Bindable
    protected com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel quickActionItem;
    @Bindable
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme;
    /**
     * A plain float rather than an observable, so only setPercent changes it.
     */
    @Bindable
    protected float percent;
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final ImageView toggleIcon;
    @NonNull
    public final TextView toggleLabel;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected MenuQuickActionModeToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View rootView, ImageView toggleIcon, TextView toggleLabel, ImageView secondIcon, TextView secondLabel, androidx.constraintlayout.widget.Guideline expertModeToggleMiddleGuideline, android.view.View backgroundView, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootView = rootView;
        this.toggleIcon = toggleIcon;
        this.toggleLabel = toggleLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.backgroundView = backgroundView;
        this.container = container;
    }
    /**
     * The subclass registers the view models for change tracking and marks its own dirty bits.
     */
    public abstract void setQuickActionItem(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionMenuItemViewModel);
    public abstract void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel);
    public abstract void setPercent(float percent);
}
