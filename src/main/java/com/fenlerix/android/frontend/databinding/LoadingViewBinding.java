/*
 * Declares the binding for a loading view of three RoundedImageView children, exposed as public
 * fields, plus three bindable int values, primary, secondary and tertiary, each with an abstract
 * setter left to a concrete subclass.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.RoundedImageView;

public abstract class LoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView firstImage;

  @NonNull
  public final RoundedImageView secondImage;

  @NonNull
  public final RoundedImageView thirdImage;

  /**
   * The three image views are stored in the order given, so callers must pass the first, second
   * and third image in that order.
   */
  protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView firstImage, RoundedImageView secondImage, RoundedImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Bindable
  protected int mPrimaryValue;

  @Bindable
  protected int mTertiaryValue;

  @Bindable
  protected int mSecondaryValue;

  public abstract void setPrimaryValue(int primaryValue);

  public abstract void setTertiaryValue(int tertiaryValue);

  public abstract void setSecondaryValue(int secondaryValue);
}
