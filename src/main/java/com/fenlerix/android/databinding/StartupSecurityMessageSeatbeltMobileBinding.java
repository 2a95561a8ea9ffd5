/*
 * Base binding for the seatbelt layouts, holding the observed MobileThemeViewModel and a public
 * Space assigned once in the constructor; its @Nullable annotation means readers must allow for a
 * null spacer.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageSeatbeltMobileBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  public final Space spacer;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  protected StartupSecurityMessageSeatbeltMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }
}
