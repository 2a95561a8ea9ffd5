/*
 * Holds the view references and observable model fields of an average-speed alert panel layout and
 * declares the setters an implementation must provide. The constructor stores views an
 * implementation has already mapped; two included info-panel bindings sit on the left and right.
 * Models are stored in protected bindable fields for implementations to read during binding.
 */
package com.fenlerix.android.databinding;

import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertTicksView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

public abstract class AlertPanelAvgSpeedMobileBinding extends ViewDataBinding {
  @NonNull
  public final View guideline;

  @NonNull
  public final AutoResizeOutlineTextView infoPanel;

  @NonNull
  public final AlertPanelInfoMobileBinding leftPanel;

  @NonNull
  public final AlertPanelInfoMobileBinding rightPanel;

  @NonNull
  public final OutlineTextView speedValueView;

  @NonNull
  public final ColorizableProgressBar progressBar;

  @NonNull
  public final AlertTicksView ticksView;

  /**
   * Annotated nullable, so code using iconView or rootLayout must check for null first.
   */
  @Nullable
  public final FitBottomImageView iconView;

  @Nullable
  public final ConstraintLayout rootLayout;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected AlertViewModel alertViewModel;

  @Bindable
  protected AlertMuteViewModel muteViewModel;

  /**
   * Bindable flag set through setActive; its effect on views is decided by the implementation.
   */
  @Bindable
  protected boolean active;

  /**
   * Only some of the parameters are stored; the superclass receives the component, the root and
   * the count of observable slots.
   */
  protected AlertPanelAvgSpeedMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View guideline, Guideline alertInfoGuidelineAvgSpeed,
      AutoResizeOutlineTextView infoPanel, AlertPanelInfoMobileBinding leftPanel,
      AlertPanelInfoMobileBinding rightPanel, OutlineTextView speedValueView,
      ColorizableProgressBar progressBar, Guideline alertTicksGuidelineAvgSpeed,
      AlertTicksView ticksView, FitBottomImageView iconView, ConstraintLayout flamesLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.infoPanel = infoPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.speedValueView = speedValueView;
    this.progressBar = progressBar;
    this.ticksView = ticksView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setAlertViewModel(@Nullable AlertViewModel alertViewModel);

  public abstract void setMuteViewModel(@Nullable AlertMuteViewModel muteViewModel);

  public abstract void setActive(boolean active);

  /**
   * Unlike the other setters, no field here backs the display helper; any storage is left to the
   * implementation.
   */
  public abstract void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper);
}
