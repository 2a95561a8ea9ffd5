/*
 * Abstract base of the two freemium message bindings: it holds their shared nullable theme view
 * model and passes 1 to ViewDataBinding, reserving one observed-object slot.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class StartupSecurityMessageFreemiumBinding extends ViewDataBinding {
  // variables
  @Nullable
  protected MobileThemeViewModel mViewModel;

  protected StartupSecurityMessageFreemiumBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
    super(bindingComponent, root, 1);
  }
}
