/*
 * Declares the binding for the auto-accept button bar. Ten bindable fields hold colours,
 * drawables, a text style, a rounded switch and the button bar view model. Each field has an
 * abstract setter, which the concrete binding implements to store the value, set its dirty bit and
 * request a rebind.
 */
package com.fenlerix.android.frontend.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.AutoAcceptButtonBarViewModel;

public abstract class AutoacceptButtonBarBinding extends ViewDataBinding {
  /**
   * The guideline argument is accepted and not stored; only the root and the local field count go
   * to the base class.
   */
  protected AutoacceptButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline autoacceptHorizontalMiddleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected int mBackgroundColor;

  @Bindable
  protected int mProgressColor;

  @Bindable
  protected boolean mRounded;

  @Bindable
  protected Drawable mSecondaryBackground;

  @Bindable
  protected int mTextStyle;

  @Bindable
  protected ColorStateList mSecondaryTextColor;

  @Bindable
  protected Drawable mContainerBackground;

  @Bindable
  protected Drawable mBackgroundDrawable;

  @Bindable
  protected ColorStateList mTextColor;

  @Bindable
  protected AutoAcceptButtonBarViewModel mViewModel;

  /**
   * The setters are how these fields should change: writing a field directly sets no dirty bit, so
   * the views would not pick up the new value.
   */
  public abstract void setBackgroundColor(int backgroundColor);

  public abstract void setProgressColor(int progressColor);

  public abstract void setRounded(boolean rounded);

  public abstract void setSecondaryBackground(@Nullable Drawable secondaryBackground);

  public abstract void setTextStyle(int textStyle);

  public abstract void setSecondaryTextColor(@Nullable ColorStateList secondaryTextColor);

  public abstract void setContainerBackground(@Nullable Drawable containerBackground);

  public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);

  public abstract void setTextColor(@Nullable ColorStateList textColor);

  public abstract void setViewModel(@Nullable AutoAcceptButtonBarViewModel viewModel);
}
