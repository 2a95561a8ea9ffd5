/*
 * Declares an abstract binding for an alert view with several views exposed as final fields: a
 * speed text view, an outline text view, a progress bar, a ticks view, a root constraint layout,
 * an optional bottom image view and a panel info child binding. It keeps @Bindable slots for a
 * theme, an alert and a mute view model. Four setters, one of them for a display helper, are left
 * to a concrete subclass.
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

public abstract class AlertNoExtraBarMobileBinding extends ViewDataBinding {
  @NonNull
  public final AutoResizeOutlineTextView speedTextView;

  /**
   * Typed as a binding rather than a view, so callers reach the included panel's views through it.
   */
  @NonNull
  public final AlertPanelInfoMobileBinding panelInfo;

  @NonNull
  public final OutlineTextView outlineTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nullable, unlike the other views, so callers must check it before use.
   */
  @Nullable
  public final FitBottomImageView bottomImageView;

  @NonNull
  public final ColorizableProgressBar progressBar;

  @NonNull
  public final AlertTicksView ticksView;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected AlertViewModel mAlertViewModel;

  @Bindable
  protected AlertMuteViewModel mMuteViewModel;

  /**
   * The alertConsolidatedTypeImg argument is stored as bottomImageView.
   */
  protected AlertNoExtraBarMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, AutoResizeOutlineTextView speedTextView,
      AlertPanelInfoMobileBinding panelInfo, OutlineTextView outlineTextView,
      ColorizableProgressBar progressBar, Guideline rightGuideline, AlertTicksView ticksView,
      FitBottomImageView alertConsolidatedTypeImg, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedTextView = speedTextView;
    this.panelInfo = panelInfo;
    this.outlineTextView = outlineTextView;
    this.progressBar = progressBar;
    this.ticksView = ticksView;
    this.bottomImageView = alertConsolidatedTypeImg;
    this.rootLayout = rootLayout;
  }

  public abstract void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper);

  public abstract void setMuteViewModel(@Nullable AlertMuteViewModel muteViewModel);

  public abstract void setAlertViewModel(@Nullable AlertViewModel alertViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
