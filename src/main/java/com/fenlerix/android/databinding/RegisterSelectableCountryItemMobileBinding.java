/*
 * Declares an abstract binding with two protected bindable variables, a RegisterViewModel and a
 * country name String, which subclasses store; no typed setters are declared here.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;

public abstract class RegisterSelectableCountryItemMobileBinding extends ViewDataBinding {
  @Bindable
  protected RegisterViewModel registerViewModel;

  @Bindable
  protected String countryName;

  protected RegisterSelectableCountryItemMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
