/*
 * Declares the binding surface for a menu-style preference row: public icon and value views, plus
 * a menu state and a theme held as bindable variables, whose abstract setters a subclass
 * implements to store them and schedule a view refresh.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.preference.MenuPreference;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class PreferenceMenuMobileBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MenuPreference.MenuState mMenuViewModel;
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final AppCompatTextView valueView;

  protected PreferenceMenuMobileBinding(Object bindingComponent, View root_, int localFieldCount
      , ImageView iconView
      , AppCompatTextView valueView
      , Guideline valueGuideline) {
    super(bindingComponent, root_, localFieldCount);
    this.iconView = iconView;
    this.valueView = valueView;
  }

  /**
   * Null is accepted; the implementation then binds an empty title and value and the disabled
   * title color.
   */
  public abstract void setMenuViewModel(@Nullable MenuPreference.MenuState MenuViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
}
