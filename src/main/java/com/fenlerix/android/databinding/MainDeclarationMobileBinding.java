/*
 * Declares the three observable models the declaration layout binds to, plus the setters a parent
 * binding uses to hand them in. MainDeclarationMobileBindingImpl stores the models in these fields
 * and binds from them.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;

public abstract class MainDeclarationMobileBinding extends ViewDataBinding {
  @Bindable
  protected MobileThemeViewModel mMobileThemeViewModel;
  @Bindable
  protected DrasaTroViewModel mDrasaTroViewModel;
  @Bindable
  protected DrasaTroPagerViewModel mDrasaTroPagerViewModel;
  /**
   * _localFieldCount is the number of observable slots the subclass registers, and the
   * implementation passes 3.
   */
  protected MainDeclarationMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setMobileThemeViewModel(@Nullable MobileThemeViewModel MobileThemeViewModel);
  public abstract void setDrasaTroViewModel(@Nullable DrasaTroViewModel DrasaTroViewModel);
  public abstract void setDrasaTroPagerViewModel(@Nullable DrasaTroPagerViewModel DrasaTroPagerViewModel);
}
