/*
 * Declares the binding for the vigilance discovery screen. It holds final references to two
 * images, a button and title and subtitle texts, plus an optional guideline, with a bindable click
 * action and theme view model that concrete subclasses set and apply to the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public abstract class ActivityDiscoveryVigilanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView secondImageView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * Marked nullable, so callers must check it before use.
   */
  @Nullable
  public final Guideline guideline;
  @Bindable
  protected VoidAction voidAction;
  @Bindable
  protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel;

  /**
   * Subclasses pass the views in this fixed order. imageView and secondImageView share a type, so
   * swapping them would compile but bind the wrong views.
   */
  protected ActivityDiscoveryVigilanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, Button button, ImageView secondImageView,
      TextView titleText, TextView subtitleText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.button = button;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  public abstract void setVoidAction(@Nullable VoidAction voidAction);

  public abstract void setThemeViewModel(
      @Nullable MobileThemeViewModel themeViewModel);
}
