/*
 * Abstract base for the tires-check message bindings: it holds the optional bottom Space view and
 * the bindable view model that implementations fill. The space is null when the layout variant
 * lacks it.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageCheckTiresMobileBinding extends ViewDataBinding {
  @Nullable
  public final Space spaceBottom;

  @Bindable
  protected MobileThemeViewModel mViewModel;

  protected StartupSecurityMessageCheckTiresMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceBottom = spaceBottom;
  }
}
