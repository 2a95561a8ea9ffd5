/*
 * Abstract data binding for a layout with an image, a button and a text view. It keeps only the
 * button as a field and holds a bindable theme view model. The Impl subclass implements
 * setThemeViewModel and applies the theme to the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class ActivityAndroidAutoBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  protected ActivityAndroidAutoBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView androidAutoImage, Button button, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
