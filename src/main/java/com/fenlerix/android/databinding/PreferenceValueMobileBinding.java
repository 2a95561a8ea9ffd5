/*
 * Declares the binding surface for a value preference row: a public value view and two bindable
 * variables, a theme and a ValuePreferenceViewModel, whose abstract setters a subclass implements
 * to store the value and schedule a view refresh.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordevia.android.preference.ValuePreference;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class PreferenceValueMobileBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;
  @Bindable
  protected ValuePreference.ValuePreferenceViewModel mValuePreferenceViewModel;
  @NonNull
  public final TextView valueView;

  protected PreferenceValueMobileBinding(Object bindingComponent, View root_, int localFieldCount
      , TextView valueView) {
    super(bindingComponent, root_, localFieldCount);
    this.valueView = valueView;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);

  /**
   * Null is accepted; the implementation then binds null title and value text.
   */
  public abstract void setValuePreferenceViewModel(@Nullable ValuePreference.ValuePreferenceViewModel ValuePreferenceViewModel);
}
