/*
 * Declares an abstract data-binding base that holds references to quick-actions menu views and two
 * bindable variables, an item view model and a theme view model. Its constructor receives every
 * mapped view, including barriers, guidelines and titles, but stores only the views that carry
 * bindings or listeners.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

public abstract class MenuQuickActionsMobileOpenedVolumeWarningBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final View warningRow;
  @NonNull
  public final Switch warningSwitch;
  @NonNull
  public final ImageView warningIcon;
  @NonNull
  public final View warningIconRow;
  @Bindable
  protected com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel quickActionItem;
  @Bindable
  protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme;
  @NonNull
  public final ImageView audioAlertsIcon;
  @NonNull
  public final TextView audioAlertsText;
  /**
   * Holds the included toggle layout's own binding; that layout's views are reached through it and
   * have no fields here.
   */
  @NonNull
  public final MenuQuickActionModeToggleBinding modeToggle;
  @NonNull
  public final TextView volumeTitle;
  @NonNull
  public final ConstraintLayout actionsLayout;
  @NonNull
  public final View bottomActionsBackground;
  @NonNull
  public final ImageView voiceGuidanceIcon;
  @NonNull
  public final TextView voiceGuidanceText;
  @NonNull
  public final View voiceGuidanceRow;
  @NonNull
  public final Switch voiceGuidanceSwitch;
  @NonNull
  public final ImageView modeToggleIcon;
  @NonNull
  public final View modeToggleBackground;
  @NonNull
  public final ImageView modeToggleRow;

  protected MenuQuickActionsMobileOpenedVolumeWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.constraintlayout.widget.Barrier actionsBarrier
    , View warningRow
    , Switch warningSwitch
    , TextView audioAlertsTitle
    , View bottomMargin
    , androidx.constraintlayout.widget.Barrier bottomOpenedActionsBarrier
    , androidx.constraintlayout.widget.Guideline endMarginGuideline
    , ImageView warningIcon
    , View warningIconRow
    , ImageView audioAlertsIcon
    , TextView audioAlertsText
    , MenuQuickActionModeToggleBinding modeToggle
    , androidx.constraintlayout.widget.Barrier inAppVolumeBarrier
    , TextView inAppVolumeTitle
    , TextView volumeTitle
    , androidx.constraintlayout.widget.ConstraintLayout actionsLayout
    , androidx.constraintlayout.widget.Guideline startMarginGuideline
    , View bottomActionsBackground
    , ImageView voiceGuidanceIcon
    , TextView voiceGuidanceText
    , androidx.constraintlayout.widget.Guideline vertivalMiddleEndGuideline
    , androidx.constraintlayout.widget.Guideline verticalMiddleStartGuideline
    , androidx.constraintlayout.widget.Barrier voiceGuidanceBarrier
    , View voiceGuidanceRow
    , Switch voiceGuidanceSwitch
    , TextView voiceGuidanceTitle
    , ImageView modeToggleIcon
    , View modeToggleBackground
    , ImageView modeToggleRow
  ) {
    // _localFieldCount sizes the base class's table of observed objects, and each subclass passes
    // how many it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.warningRow = warningRow;
    this.warningSwitch = warningSwitch;
    this.warningIcon = warningIcon;
    this.warningIconRow = warningIconRow;
    this.audioAlertsIcon = audioAlertsIcon;
    this.audioAlertsText = audioAlertsText;
    this.modeToggle = modeToggle;
    // Marks modeToggle as contained in this binding, so requests to rebind it are routed through
    // this binding.
    setContainedBinding(this.modeToggle);
    this.volumeTitle = volumeTitle;
    this.actionsLayout = actionsLayout;
    this.bottomActionsBackground = bottomActionsBackground;
    this.voiceGuidanceIcon = voiceGuidanceIcon;
    this.voiceGuidanceText = voiceGuidanceText;
    this.voiceGuidanceRow = voiceGuidanceRow;
    this.voiceGuidanceSwitch = voiceGuidanceSwitch;
    this.modeToggleIcon = modeToggleIcon;
    this.modeToggleBackground = modeToggleBackground;
    this.modeToggleRow = modeToggleRow;
  }

}
