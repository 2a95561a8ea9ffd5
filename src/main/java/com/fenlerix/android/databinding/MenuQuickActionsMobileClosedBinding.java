/*
 * Declares the typed view references of the closed quick-actions menu layout and the two bindable
 * view models that feed them. A subclass maps the inflated layout into the constructor's arguments
 * and later writes view-model values into these views on each rebind pass. The view fields and the
 * nested mode-toggle binding are final and set once here. Only the two view-model fields change
 * after construction, through the subclass setters.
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

public abstract class MenuQuickActionsMobileClosedBinding extends ViewDataBinding {
    @NonNull
    public final View audioAlertsClickArea;
    @NonNull
    public final ImageView audioAlertsIcon;
    @NonNull
    public final View audioAlertsContainer;
    @NonNull
    public final Switch audioAlertsSwitch;

    /**
     * Theme source for colours and drawables. It is assigned through the subclass setter, which
     * also registers it for property-change callbacks, so it should be set there and not written
     * directly.
     */
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @NonNull
    public final ImageView voiceGuidanceIcon;
    @NonNull
    public final TextView inAppVolumeText;
    @NonNull
    public final TextView trailingText;
    /**
     * Supplies checked, enabled, visibility and text state, and receives click callbacks. Like the
     * theme, it is assigned through the subclass setter so that its changes are observed.
     */
    @Bindable
    protected QuickActionMenuItemViewModel menuItemViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View inAppVolumeClickArea;
    @NonNull
    public final ImageView inAppVolumeIcon;
    @NonNull
    public final View modeToggleBackground;
    /**
     * Binding of the included mode-toggle layout, not a view. It receives the same view models and
     * is executed at the end of each parent pass.
     */
    @NonNull
    public final MenuQuickActionModeToggleBinding modeToggle;
    @NonNull
    public final ImageView modeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView modeToggleIcon;
    @NonNull
    public final Switch voiceGuidanceSwitch;
    @NonNull
    public final View voiceGuidanceBackground;

    /**
     * Receives every view the layout maps, including barriers, guidelines, title labels and a
     * divider that are not kept as fields. The subclass passes null for four of these parameters.
     * _localFieldCount sets how many observable slots the base class tracks for change callbacks.
     */
    protected MenuQuickActionsMobileClosedBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier audioAlertsBarrier, View audioAlertsContainer, Switch audioAlertsSwitch, TextView audioAlertsTitle, View audioAlertsDivider, Barrier barrier2, Guideline endMarginGuideline, ImageView audioAlertsIcon, View audioAlertsClickArea, ImageView voiceGuidanceIcon, TextView _titleText, MenuQuickActionModeToggleBinding _modeToggle, Barrier inAppVolumeBarrier, TextView inAppVolumeTitle, TextView trailingText, ConstraintLayout rootLayout, Guideline startMarginGuideline, View voiceGuidanceBackground, ImageView inAppVolumeIcon, TextView inAppVolumeText, Guideline guideline3, Guideline guideline4, Barrier voiceGuidanceBarrier, View inAppVolumeClickArea, Switch voiceGuidanceSwitch, TextView voiceGuidanceTitle, ImageView modeIcon, View modeToggleBackground, ImageView modeToggleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioAlertsContainer = audioAlertsContainer;
        this.audioAlertsSwitch = audioAlertsSwitch;
        this.audioAlertsIcon = audioAlertsIcon;
        this.audioAlertsClickArea = audioAlertsClickArea;
        this.voiceGuidanceIcon = voiceGuidanceIcon;
        this.titleText = _titleText;
        this.modeToggle = _modeToggle;
        // Makes this binding the container of the included one, so rebind requests from the nested
        // binding go to this parent instead of being scheduled on their own.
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
