/*
 * Declares the binding for the level crossing discovery screen. It holds final references to its
 * button, image and two text views, plus an optional guideline, and keeps the click action and
 * theme view model as bindable fields that concrete subclasses set and apply to the views.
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

public abstract class ActivityDiscoveryLevelCrossingBinding extends ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView discoveryText;
  @NonNull
  public final TextView levelText;
  /**
   * Nullable because a subclass may pass no guideline: ActivityDiscoveryLevelCrossingBindingImpl
   * passes null here, while the Land variant supplies one.
   */
  @Nullable
  public final Guideline guideline;
  @Bindable
  protected VoidAction voidAction;
  @Bindable
  protected MobileThemeViewModel themeViewModel;

  protected ActivityDiscoveryLevelCrossingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView imageView, TextView discoveryText,
      TextView levelText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.discoveryText = discoveryText;
    this.levelText = levelText;
    this.guideline = guideline;
  }

  public abstract void setVoidAction(@Nullable VoidAction voidAction);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
