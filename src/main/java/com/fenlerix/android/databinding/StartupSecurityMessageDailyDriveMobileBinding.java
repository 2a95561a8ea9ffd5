/*
 * Base binding for the daily-drive layouts, holding the MobileThemeViewModel field that the
 * implementation classes read and observe; its constructor only forwards to ViewDataBinding.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageDailyDriveMobileBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  protected StartupSecurityMessageDailyDriveMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
