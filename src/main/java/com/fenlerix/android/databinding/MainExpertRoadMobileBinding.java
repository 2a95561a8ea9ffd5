/*
 * Abstract binding for a layout whose root is one FrameLayout, holding the theme view model that
 * concrete bindings push into that frame.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class MainExpertRoadMobileBinding extends ViewDataBinding {
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @NonNull
  public final FrameLayout mRoot;

  protected MainExpertRoadMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind.
   */
  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
