/*
 * Declares the contract of the included mode-toggle binding: observable viewModel, theme and
 * radius values, plus the views of its layout as public final fields. The landscape closed-menu
 * binding calls setViewModel and setTheme on it when its own models change, calls setRadius(30.0f)
 * during its full-refresh pass, and then runs its bindings. A concrete subclass supplies the three
 * setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;

public abstract class MenuQuickActionsModeToggleMobileBinding extends ViewDataBinding {
  @Bindable
  protected QuickActionMenuItemViewModel viewModel;

  @Bindable
  protected MobileThemeViewModel theme;

  /**
   * Held as a primitive float, so it reads 0 until a value is set.
   */
  @Bindable
  protected float radius;

  @NonNull
  public final View toggleContainer;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final TextView modeLabel;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected MenuQuickActionsModeToggleMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View toggleContainer, ImageView modeIcon, TextView modeTitle,
      ImageView modeImage, TextView modeLabel, Guideline endContentGuideline, View separatorView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleContainer = toggleContainer;
    this.modeIcon = modeIcon;
    this.modeTitle = modeTitle;
    this.modeImage = modeImage;
    this.modeLabel = modeLabel;
    this.separatorView = separatorView;
    this.rootLayout = rootLayout;
  }

  /**
   * The landscape closed-menu binding sets this only in its full-refresh pass.
   */
  public abstract void setRadius(float radius);

  public abstract void setViewModel(@Nullable QuickActionMenuItemViewModel viewModel);

  public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
