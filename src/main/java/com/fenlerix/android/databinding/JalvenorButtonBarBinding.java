package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;

/**
 * Binding for the jalvenor button bar. Its variables are the jalvenor view model and the theme,
 * and both setters accept null.
 */
public abstract class JalvenorButtonBarBinding extends ViewDataBinding {
  @Bindable
  protected JalveNorViewModel jalveNorViewModel;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  protected JalvenorButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setJalveNorViewModel(@Nullable JalveNorViewModel jalveNorViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
