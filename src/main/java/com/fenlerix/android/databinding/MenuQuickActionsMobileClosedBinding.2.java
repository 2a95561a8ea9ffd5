package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the closed quick-actions layout. It exposes the views that carry bindings or
 * listeners and holds the two bindable variables. The layout-specific subclass fills them in.
 */
public abstract class MenuQuickActionsMobileClosedBinding extends ViewDataBinding {
    // views
    @NonNull public final View audioAlertsContainer;
    @NonNull public final android.widget.Switch audioAlertsSwitch;
    @NonNull public final android.widget.ImageView audioAlertsIcon;
    @NonNull public final View audioAlertsClickArea;
    @NonNull public final android.widget.ImageView voiceGuidanceIcon;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final com.fenlerix.android.databinding.MenuQuickActionModeToggleBinding modeToggle;
    @NonNull public final android.widget.TextView trailingText;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull public final View voiceGuidanceBackground;
    @NonNull public final android.widget.ImageView inAppVolumeIcon;
    @NonNull public final android.widget.TextView inAppVolumeText;
    @NonNull public final View inAppVolumeClickArea;
    @NonNull public final android.widget.Switch voiceGuidanceSwitch;
    @NonNull public final android.widget.ImageView modeIcon;
    @NonNull public final View modeToggleBackground;
    @NonNull public final android.widget.ImageView modeToggleIcon;
    // variables
    @Bindable protected com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel mMenuItemViewModel;
    @Bindable protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mTheme;

    /**
     * Guidelines, barriers, titles and the bottom margin are accepted but not stored, so only the
     * fields below are reachable from outside. The parameter order must match the arguments the
     * subclass passes.
     */
    protected MenuQuickActionsMobileClosedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier audioAlertsBarrier
        , View audioAlertsContainer
        , android.widget.Switch audioAlertsSwitch
        , android.widget.TextView audioAlertsTitle
        , View bottomMargin
        , androidx.constraintlayout.widget.Barrier bottomOpenedActionsBarrier
        , androidx.constraintlayout.widget.Guideline endMarginGuideline
        , android.widget.ImageView audioAlertsIcon
        , View audioAlertsClickArea
        , android.widget.ImageView voiceGuidanceIcon
        , android.widget.TextView titleText
        , com.fenlerix.android.databinding.MenuQuickActionModeToggleBinding modeToggle
        , androidx.constraintlayout.widget.Barrier horizontalOpenedActionsBarrier
        , android.widget.TextView inAppVolumeTitle
        , android.widget.TextView trailingText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Guideline startMarginGuideline
        , View voiceGuidanceBackground
        , android.widget.ImageView inAppVolumeIcon
        , android.widget.TextView inAppVolumeText
        , androidx.constraintlayout.widget.Guideline vertivalMiddleEndGuideline
        , androidx.constraintlayout.widget.Guideline vertivalMiddleStartGuideline
        , androidx.constraintlayout.widget.Barrier voiceGuidanceBarrier
        , View inAppVolumeClickArea
        , android.widget.Switch voiceGuidanceSwitch
        , android.widget.TextView voiceGuidanceTitle
        , android.widget.ImageView modeIcon
        , View modeToggleBackground
        , android.widget.ImageView modeToggleIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioAlertsContainer = audioAlertsContainer;
        this.audioAlertsSwitch = audioAlertsSwitch;
        this.audioAlertsIcon = audioAlertsIcon;
        this.audioAlertsClickArea = audioAlertsClickArea;
        this.voiceGuidanceIcon = voiceGuidanceIcon;
        this.titleText = titleText;
        this.modeToggle = modeToggle;
        // Registers the included toggle binding as a child, so its changes reach this binding's
        // onFieldChange and its lifecycle follows this one.
        setContainedBinding(this.modeToggle);
        this.trailingText = trailingText;
        this.rootLayout = rootLayout;
        this.voiceGuidanceBackground = voiceGuidanceBackground;
        this.inAppVolumeIcon = inAppVolumeIcon;
        this.inAppVolumeText = inAppVolumeText;
        this.inAppVolumeClickArea = inAppVolumeClickArea;
        this.voiceGuidanceSwitch = voiceGuidanceSwitch;
        this.modeIcon = modeIcon;
        this.modeToggleBackground = modeToggleBackground;
        this.modeToggleIcon = modeToggleIcon;
    }
}
