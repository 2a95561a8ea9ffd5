/*
 * Declares the binding for a mobile dialog layout: it holds final references to a title, message,
 * icon, rating bar, progress bar, content container, a button bar with three buttons, and two
 * separators. It also holds two bindable variables, a dialog view model and a theme. A concrete
 * subclass must implement both setters and hand the inflated views to the constructor.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.dialog.DefaultDialogViewModel;
import com.rennorex.android.layout.TextImageButton;

import eu.rennorex.android.view.RoundImageView;

public abstract class DialogMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextImageButton firstButton;

  @NonNull
  public final TextImageButton secondButton;

  @NonNull
  public final TextImageButton thirdButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Protected so the implementing subclass can read the current dialog view model when it binds;
   * it stays null until setViewModel is called.
   */
  @Bindable
  protected DefaultDialogViewModel viewModel;

  /**
   * Theme used by the subclass for styling; null until setTheme is called.
   */
  @Bindable
  protected MobileThemeViewModel theme;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * Every view argument is stored exactly as passed, and the fields are annotated NonNull, so the
   * subclass must pass views already found in the inflated layout.
   */
  protected DialogMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextImageButton firstButton, TextImageButton secondButton,
      TextImageButton thirdButton, ProgressBar progressBar, TextView message, FrameLayout container,
      LinearLayout buttonBar, View topSeparator, View bottomSeparator, RoundImageView icon,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.progressBar = progressBar;
    this.message = message;
    this.container = container;
    this.buttonBar = buttonBar;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.icon = icon;
    this.ratingBar = ratingBar;
  }

  /**
   * Accepts null, which leaves the binding with no dialog view model.
   */
  public abstract void setViewModel(@Nullable DefaultDialogViewModel viewModel);

  /**
   * Accepts null, which leaves the binding with no theme.
   */
  public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
