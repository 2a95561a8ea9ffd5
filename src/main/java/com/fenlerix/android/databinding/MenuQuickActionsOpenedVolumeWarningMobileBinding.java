/*
 * Holds typed references to the views of a layout with switches, image views, text views, a
 * constraint layout and an included mode-toggle binding, on top of ViewDataBinding. A subclass
 * passes the mapped views to the protected constructor, which stores some of them in public final
 * fields so callers can reach them without looking views up. Two @Bindable fields hold the item
 * and theme view models that a subclass sets and binds.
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

public abstract class MenuQuickActionsOpenedVolumeWarningMobileBinding extends ViewDataBinding {
  @NonNull
  public final View actionMenuButton;

  @NonNull
  public final SwitchCompat modeToggleSwitch;

  /**
   * Marked nullable, unlike the other view fields, so code reading it must check for null.
   */
  @Nullable
  public final View bottomSpacer;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView voiceGuidanceText;

  @NonNull
  public final TextView statusText;

  /**
   * A nested binding rather than a view, so its own variables and bindings are driven through this
   * reference.
   */
  @NonNull
  public final MenuQuickActionsModeToggleMobileBinding modeToggleLayout;

  @NonNull
  public final ConstraintLayout volumeContainer;

  @NonNull
  public final View inAppVolumeArea;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final View audioAlertsIconView;

  @NonNull
  public final SwitchCompat audioAlertsSwitch;

  @NonNull
  public final ImageView primaryActionButton;

  @NonNull
  public final View toggleTouchArea;

  @NonNull
  public final ImageView secondaryActionButton;

  @NonNull
  public final TextView voiceGuidanceTitle;

  /**
   * Protected so that a subclass's setter can assign it before requesting a rebind.
   */
  @Bindable
  protected QuickActionMenuItemViewModel menuItemViewModel;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * Parameter names do not always match the field they fill. The Barrier, Guideline and several
   * TextView arguments are accepted but not stored here.
   */
  protected MenuQuickActionsOpenedVolumeWarningMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier actionsBarrier, View actionMenuButton,
      SwitchCompat modeToggleSwitch, TextView audioAlertsTitle, View bottomSpacer,
      Barrier bottomBarrier, Guideline startGuideline, ImageView actionIcon, View bottomPanel,
      ImageView voiceGuidanceText, TextView statusText,
      MenuQuickActionsModeToggleMobileBinding modeToggleLayout, Barrier topBarrier,
      TextView inAppVolumeTitle, TextView volumeText, ConstraintLayout volumeContainer,
      Guideline endGuideline, View audioAlertsIcon, ImageView bottomOpenedActionsBarrier,
      TextView voiceGuidanceTitle, Guideline middleEndGuideline, Guideline middleStartGuideline,
      Barrier audioAlertsSwitch, View inAppVolumeArea, SwitchCompat audioAlertsButton,
      TextView modeIcon, ImageView textProduct, View toggleTouchArea, ImageView volumeLessText) {
    // The local field count is passed to ViewDataBinding, which sizes its observer slots with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMenuButton = actionMenuButton;
    this.modeToggleSwitch = modeToggleSwitch;
    this.bottomSpacer = bottomSpacer;
    this.actionIcon = actionIcon;
    this.bottomPanel = bottomPanel;
    this.voiceGuidanceText = voiceGuidanceText;
    this.statusText = statusText;
    this.modeToggleLayout = modeToggleLayout;
    this.volumeText = volumeText;
    this.volumeContainer = volumeContainer;
    this.audioAlertsIconView = audioAlertsIcon;
    // Parameters are matched to fields by position and not by name, so here the
    // bottomOpenedActionsBarrier argument fills secondaryActionButton and, further down,
    // textProduct fills modeIcon.
    this.secondaryActionButton = bottomOpenedActionsBarrier;
    this.voiceGuidanceTitle = voiceGuidanceTitle;
    this.inAppVolumeArea = inAppVolumeArea;
    this.audioAlertsSwitch = audioAlertsButton;
    this.modeIcon = textProduct;
    this.toggleTouchArea = toggleTouchArea;
    this.primaryActionButton = volumeLessText;
  }
}
