/*
 * Holds the view references and view-model fields of the closed quick actions menu, for a subclass
 * to bind. The constructor receives the layout's views and keeps them in public final fields that
 * stay fixed for the binding's lifetime. The two protected @Bindable fields carry the current view
 * models, which subclass setters replace and observers are told about.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;

public abstract class MenuQuickActionsClosedMobileBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;

    @NonNull
    public final SwitchCompat modeSwitch;

    @Nullable
    public final View closeBackground;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View closeTouchArea;

    @NonNull
    public final ImageView openIcon;

    @NonNull
    public final TextView openLabel;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionLabel;

    @NonNull
    public final View actionBackground;

    @NonNull
    public final SwitchCompat secondaryModeSwitch;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final View footerView;

    @NonNull
    public final ImageView footerIcon;

    /**
     * A binding object rather than a view; the views it wraps are reached through its own fields.
     */
    @NonNull
    public final MenuQuickActionsModeToggleMobileBinding modeToggle;

    @Bindable
    protected QuickActionMenuItemViewModel mQuickActionMenuItemViewModel;

    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    /**
     * The barriers, guidelines and three separator text views are accepted but not stored, so they
     * are reachable only through the view hierarchy; arguments must come in exactly this order.
     */
    protected MenuQuickActionsClosedMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier actionTextBarrier,
            View overlayView, SwitchCompat modeSwitch, TextView quickMenuSeparatorTextView,
            View closeBackground, Barrier actionTextBarrier2, Guideline bottomBarrier,
            ImageView closeIcon, View closeTouchArea, ImageView openIcon, TextView openLabel,
            MenuQuickActionsModeToggleMobileBinding modeToggle, Barrier modeBarrier,
            TextView quickMenuSeparatorTextView2, TextView statusLabel, ConstraintLayout container,
            Guideline guidelineTop, View separatorView, ImageView actionIcon, TextView actionLabel,
            Guideline separatorGuideline3, Guideline separatorGuideline2, Barrier separatorBarrier,
            View actionBackground, SwitchCompat secondaryModeSwitch, TextView quickMenuSeparatorTextView3,
            ImageView secondaryIcon, View footerView, ImageView footerIcon) {
        // _localFieldCount tells the base class how many observable objects the subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.modeSwitch = modeSwitch;
        this.closeBackground = closeBackground;
        this.closeIcon = closeIcon;
        this.closeTouchArea = closeTouchArea;
        this.openIcon = openIcon;
        this.openLabel = openLabel;
        this.statusLabel = statusLabel;
        this.container = container;
        this.separatorView = separatorView;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.actionBackground = actionBackground;
        this.secondaryModeSwitch = secondaryModeSwitch;
        this.secondaryIcon = secondaryIcon;
        this.footerView = footerView;
        this.footerIcon = footerIcon;
        this.modeToggle = modeToggle;
    }

}
