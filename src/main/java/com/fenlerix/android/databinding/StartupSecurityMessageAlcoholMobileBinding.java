/*
 * Holds two optional Space views and the bindable theme view model for the alcohol startup
 * security message layout; either spacer may be null, so callers check before use.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageAlcoholMobileBinding extends ViewDataBinding {
  @Nullable
  public final Space spacerBottom;

  @Nullable
  public final Space spacerTop;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  /**
   * Unlike the card binding, this class declares no abstract setter for the theme model.
   */
  protected StartupSecurityMessageAlcoholMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spacerBottom, Space spacerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacerBottom = spacerBottom;
    this.spacerTop = spacerTop;
  }
}
