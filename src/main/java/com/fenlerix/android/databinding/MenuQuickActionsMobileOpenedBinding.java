/*
 * Declares an abstract binding for an opened quick-actions layout. It holds two bindable
 * variables, an item view model and a theme, plus final references to the views that a subclass
 * updates. A subclass passes every view of the layout into the constructor in one fixed order, and
 * the constructor keeps only those it exposes as fields. The included mode toggle is kept as a
 * nested binding and registered as contained, so its rebind requests go through this binding.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;

public abstract class MenuQuickActionsMobileOpenedBinding extends ViewDataBinding {
    // variables
    @Bindable protected QuickActionMenuItemViewModel mMenuItemViewModel;
    @Bindable protected MobileThemeViewModel mTheme;
    // views
    @NonNull public final View audioAlertsContainer;
    @NonNull public final Switch audioAlertsSwitch;
    @NonNull public final ImageView audioAlertsIcon;
    @NonNull public final View audioAlertsClickArea;
    @NonNull public final ImageView voiceGuidanceIcon;
    @NonNull public final TextView titleText;
    @NonNull public final MenuQuickActionModeToggleBinding modeToggle;
    @NonNull public final TextView trailingText;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final View voiceGuidanceBackground;
    @NonNull public final ImageView inAppVolumeIcon;
    @NonNull public final TextView inAppVolumeText;
    @NonNull public final View inAppVolumeClickArea;
    @NonNull public final Switch voiceGuidanceSwitch;
    @NonNull public final ImageView modeIcon;
    @NonNull public final View modeToggleBackground;
    @NonNull public final ImageView modeToggleIcon;

    /**
     * Takes all views of the layout in one fixed order. The guidelines, barriers, titles and
     * bottomMargin are accepted but not stored, so a caller may pass null for those without effect
     * here.
     */
    protected MenuQuickActionsMobileOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier audioAlertsBarrier
        , View audioAlertsContainer
        , Switch audioAlertsSwitch
        , TextView audioAlertsTitle
        , View bottomMargin
        , Barrier bottomOpenedActionsBarrier
        , Guideline endMarginGuideline
        , ImageView audioAlertsIcon
        , View audioAlertsClickArea
        , ImageView voiceGuidanceIcon
        , TextView titleText
        , MenuQuickActionModeToggleBinding modeToggle
        , Barrier horizontalOpenedActionsBarrier
        , TextView inAppVolumeTitle
        , TextView trailingText
        , ConstraintLayout rootLayout
        , Guideline startMarginGuideline
        , View voiceGuidanceBackground
        , ImageView inAppVolumeIcon
        , TextView inAppVolumeText
        , Guideline vertivalMiddleEndGuideline
        , Guideline vertivalMiddleStartGuideline
        , Barrier voiceGuidanceBarrier
        , View inAppVolumeClickArea
        , Switch voiceGuidanceSwitch
        , TextView voiceGuidanceTitle
        , ImageView modeIcon
        , View modeToggleBackground
        , ImageView modeToggleIcon
        ) {
        // _localFieldCount sizes the base class's table of observed objects; a subclass passes the
        // number of local field ids it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioAlertsContainer = audioAlertsContainer;
        this.audioAlertsSwitch = audioAlertsSwitch;
        this.audioAlertsIcon = audioAlertsIcon;
        this.audioAlertsClickArea = audioAlertsClickArea;
        this.voiceGuidanceIcon = voiceGuidanceIcon;
        this.titleText = titleText;
        this.modeToggle = modeToggle;
        // Makes this binding the container of modeToggle, so a rebind request from the toggle is
        // routed through this binding instead of being scheduled on its own.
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
