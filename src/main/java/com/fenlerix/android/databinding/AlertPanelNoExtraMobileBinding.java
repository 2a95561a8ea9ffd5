/*
 * Abstract base binding for the alert panel layout without info sections, speed text or panel
 * view. It keeps only the title, progress bar, ticks view and optional bottom icon. It declares
 * the same theme, alert, mute and enabled setters as the extra-info panel binding, plus a
 * display-helper setter, so callers set the same variables on either panel variant.
 */
package com.fenlerix.android.databinding;

import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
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

/**
 * The layout binding for the panel variant without info sections; a subclass implements the
 * setters.
 */
public abstract class AlertPanelNoExtraMobileBinding extends ViewDataBinding {

  @NonNull
  public final AutoResizeOutlineTextView titleText;

  @NonNull
  public final ColorizableProgressBar progressBar;

  @NonNull
  public final AlertTicksView ticksView;

  @Nullable
  public final FitBottomImageView bottomIcon;

  /**
   * These variables start as null or false until a subclass's setters assign them.
   */
  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected AlertViewModel alertViewModel;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected AlertMuteViewModel alertMuteViewModel;

  /**
   * Takes the views located by the concrete subclass and keeps only the four view fields.
   */
  protected AlertPanelNoExtraMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AutoResizeOutlineTextView titleText,
      ColorizableProgressBar progressBar,
      Guideline guideline3,
      AlertTicksView ticksView,
      FitBottomImageView bottomIcon,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.ticksView = ticksView;
    this.bottomIcon = bottomIcon;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setAlertViewModel(@Nullable AlertViewModel alertViewModel);

  /**
   * Declared with no matching field here, so it is up to the subclass what it does with the
   * helper.
   */
  public abstract void setAlertDisplayHelper(@Nullable AlertDisplayHelper alertDisplayHelper);

  public abstract void setEnabled(boolean enabled);

  public abstract void setAlertMuteViewModel(@Nullable AlertMuteViewModel alertMuteViewModel);
}
