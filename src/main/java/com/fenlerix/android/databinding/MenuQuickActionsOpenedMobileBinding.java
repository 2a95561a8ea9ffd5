/*
 * Declares the views and bound variables for the opened quick-actions menu layout, leaving the
 * binding logic to a subclass that supplies the views through the constructor. The mode toggle row
 * is held as a nested MenuQuickActionsModeToggleMobileBinding, so its views are reached through
 * that binding rather than through fields here.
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

public abstract class MenuQuickActionsOpenedMobileBinding extends ViewDataBinding {
    @NonNull
    public final View toggleContainer;
    @NonNull
    public final SwitchCompat expertModeSwitch;
    /**
     * The only view field marked nullable, so code reading it must check for null first.
     */
    @Nullable
    public final View expertModeLabelView;
    @NonNull
    public final ImageView expertModeIcon;
    @NonNull
    public final View expertModeDivider;
    @NonNull
    public final ImageView expertModeBackground;
    @NonNull
    public final TextView expertModeTitle;
    /**
     * The toggle row's own binding object, with its own variables and dirty flags kept apart from
     * this binding's; setting a variable here does not by itself rebind the toggle row.
     */
    @NonNull
    public final MenuQuickActionsModeToggleMobileBinding modeToggleBinding;
    @NonNull
    public final TextView quickActionTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View quickActionDivider;
    @NonNull
    public final ImageView quickActionIcon;
    @NonNull
    public final TextView quickActionLabel;
    @NonNull
    public final View quickActionSeparator;
    @NonNull
    public final SwitchCompat quickActionSwitch;
    @NonNull
    public final ImageView quickActionBadge;
    @NonNull
    public final View quickActionFooterDivider;
    @NonNull
    public final ImageView quickActionArrow;
    /**
     * Variables the layout reads during binding; both start null until set, so binding logic must
     * cope with a missing item or theme.
     */
    @Bindable
    protected QuickActionMenuItemViewModel itemViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes from it the observable slots a
     * subclass can register with updateRegistration.
     */
    protected MenuQuickActionsOpenedMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier expertModeTitleBarrier, View toggleContainer, SwitchCompat expertModeSwitch, TextView expertModeTitleSubtitle, View expertModeLabelView, Barrier focusBarrier, Guideline topGuideline, ImageView expertModeIcon, View expertModeDivider, ImageView expertModeBackground, TextView expertModeTitle, MenuQuickActionsModeToggleMobileBinding modeToggleBinding, Barrier midBarrier, TextView quickActionBadgeTitleSubTitle, TextView quickActionTitle, ConstraintLayout rootLayout, Guideline startGuideline, View quickActionDivider, ImageView quickActionIcon, TextView quickActionLabel, Guideline centerGuideline, Guideline endGuideline, Barrier expertModeBarrier, View quickActionSeparator, SwitchCompat quickActionSwitch, TextView quickActionSubtitle, ImageView quickActionBadge, View quickActionFooterDivider, ImageView quickActionArrow){
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleContainer = toggleContainer;
        this.expertModeSwitch = expertModeSwitch;
        this.expertModeLabelView = expertModeLabelView;
        this.expertModeIcon = expertModeIcon;
        this.expertModeDivider = expertModeDivider;
        this.expertModeBackground = expertModeBackground;
        this.expertModeTitle = expertModeTitle;
        this.modeToggleBinding = modeToggleBinding;
        this.quickActionTitle = quickActionTitle;
        this.rootLayout = rootLayout;
        this.quickActionDivider = quickActionDivider;
        this.quickActionIcon = quickActionIcon;
        this.quickActionLabel = quickActionLabel;
        this.quickActionSeparator = quickActionSeparator;
        this.quickActionSwitch = quickActionSwitch;
        this.quickActionBadge = quickActionBadge;
        this.quickActionFooterDivider = quickActionFooterDivider;
        this.quickActionArrow = quickActionArrow;
    }

}
