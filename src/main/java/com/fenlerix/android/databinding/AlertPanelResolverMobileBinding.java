/*
 * Declares the bindable variables and abstract setters for an alert panel binding that takes a
 * flag, an alert view model, a mute view model, a display helper and a theme view model. Concrete
 * bindings implement the setters and read the protected fields when binding.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlertPanelResolverMobileBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean mFlag;
  @Bindable
  protected com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel mAlertViewModel;
  @Bindable
  protected com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel mMuteViewModel;
  @Bindable
  protected com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper mDisplayHelper;
  @Bindable
  protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mThemeViewModel;

  /**
   * localFieldCount sizes the base class's table of observed objects, so a subclass must pass the
   * number of registration slots it uses.
   */
  protected AlertPanelResolverMobileBinding(Object bindingComponent, View root,
      int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
  }

  // setters
  public abstract void setFlagValue(boolean flag);

  public abstract void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel alertViewModel);

  public

abstract void setMuteViewModel(@Nullable com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel vm);

  public

abstract void setAlertDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper alertDisplayHelper);

  public abstract void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel vm);
}
