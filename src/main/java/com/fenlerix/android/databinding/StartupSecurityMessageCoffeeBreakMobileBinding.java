/*
 * Abstract base for the coffee-break message bindings, holding two optional Space views and the
 * bindable view model. The constructor takes bottom before top, and layout variants without those
 * spaces pass null.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageCoffeeBreakMobileBinding extends ViewDataBinding {
  @Nullable
  public final Space spaceBottom;

  @Nullable
  public final Space spaceTop;

  @Bindable
  protected MobileThemeViewModel mViewModel;

  protected StartupSecurityMessageCoffeeBreakMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spaceBottom, Space spaceTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }
}
