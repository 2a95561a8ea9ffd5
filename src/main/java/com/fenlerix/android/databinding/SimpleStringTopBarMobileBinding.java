/*
 * An abstract binding for a simple top bar: two icon views plus four bindable inputs, which are a
 * left action, a theme view model, a title and a right action. Subclasses store each input, track
 * what changed and push it to their own views. The icon fields hold whatever the subclass
 * constructor passes in. The landscape subclass passes null for both.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public abstract class SimpleStringTopBarMobileBinding extends ViewDataBinding {

  /**
   * Null when built by the landscape implementation, so code using leftIcon or rightIcon through
   * this type must allow for null.
   */
  @Nullable
  public final ImageView leftIcon;
  @Nullable
  public final ImageView rightIcon;

  @Bindable
  protected VoidAction mLeftAction;
  @Bindable
  protected MobileThemeViewModel mViewModel;
  @Bindable
  protected String mTitle;
  @Bindable
  protected VoidAction mRightAction;

  /**
   * Stores the two icons exactly as given; the local field count goes to the base class.
   */
  protected SimpleStringTopBarMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  public abstract void setLeftAction(@Nullable VoidAction leftAction);

  public abstract void setViewModel(@Nullable MobileThemeViewModel viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setRightAction(@Nullable VoidAction rightAction);
}
