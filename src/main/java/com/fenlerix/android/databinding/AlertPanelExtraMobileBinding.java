/*
 * Abstract data-binding base for the extra-info alert panel layout. It exposes the panel's bound
 * views as final fields and declares setters for its five bindable variables; a concrete subclass
 * implements those setters and the rebinding. The two info sections are nested bindings of the
 * info layout, so each keeps its own variables and dirty state apart from this panel's.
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

/**
 * The layout binding that owns the panel's views and variables; subclasses implement the variable
 * setters.
 */
public abstract class AlertPanelExtraMobileBinding extends ViewDataBinding {

  @NonNull
  public final View panelView;

  @NonNull
  public final AutoResizeOutlineTextView titleText;

  /**
   * Nested binding for the first info section. Its text, icon and theme are set through that
   * binding's own setters, not through this class.
   */
  @NonNull
  public final AlertPanelInfoMobileBinding infoPrimary;

  /**
   * Second nested info binding, of the same type and with the same rules as the first.
   */
  @NonNull
  public final AlertPanelInfoMobileBinding infoSecondary;

  @NonNull
  public final OutlineTextView speedText;

  @NonNull
  public final ColorizableProgressBar progressBar;

  @NonNull
  public final AlertTicksView ticksView;

  @Nullable
  public final FitBottomImageView bottomIcon;

  @Nullable
  public final ConstraintLayout container;

  /**
   * The bindable variables start as null or false and change only through the abstract setters
   * below.
   */
  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected AlertViewModel alertViewModel;

  @Bindable
  protected AlertDisplayHelper alertDisplayHelper;

  @Bindable
  protected AlertMuteViewModel alertMuteViewModel;

  @Bindable
  protected boolean enabled;

  /**
   * Keeps each located view once. The fields are final, so a binding instance stays tied to the
   * one inflated layout it was built for.
   */
  protected AlertPanelExtraMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View panelView,
      Guideline guideline,
      AutoResizeOutlineTextView titleText,
      AlertPanelInfoMobileBinding infoPrimary,
      AlertPanelInfoMobileBinding infoSecondary,
      OutlineTextView speedText,
      ColorizableProgressBar progressBar,
      Guideline guideline3,
      AlertTicksView ticksView,
      FitBottomImageView bottomIcon,
      ConstraintLayout root,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelView = panelView;
    this.titleText = titleText;
    this.infoPrimary = infoPrimary;
    this.infoSecondary = infoSecondary;
    this.speedText = speedText;
    this.progressBar = progressBar;
    this.ticksView = ticksView;
    this.bottomIcon = bottomIcon;
    this.container = container;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setAlertViewModel(@Nullable AlertViewModel alertViewModel);

  public abstract void setAlertDisplayHelper(@Nullable AlertDisplayHelper alertDisplayHelper);

  public abstract void setAlertMuteViewModel(@Nullable AlertMuteViewModel alertMuteViewModel);

  public abstract void setEnabled(boolean enabled);
}
