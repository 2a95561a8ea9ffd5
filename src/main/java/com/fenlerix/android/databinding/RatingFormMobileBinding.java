/*
 * Declares the abstract base binding for a rating form. It exposes public references to the
 * comment input, rating bar, animation view and two buttons, plus an optional nested top bar
 * binding and an optional status bar. It also holds three bindable variables: animation
 * descriptors, a theme and a rating form view model. Subclasses store these through the abstract
 * setters and apply them to the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RatingFormMobileBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText commentInput;

  @NonNull
  public final com.fenlerix.android.lottie.view.LottieSequenceAnimationView animationView;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  /**
   * Bindable fields are left for subclasses to assign in their setters and read when binding.
   */
  @Bindable
  protected com.fenlerix.android.animator.model.AnimationDescriptorList mAnimationDescriptors;

  /**
   * This may be null, so code using the nested top bar binding has to check it first.
   */
  @Nullable
  public final com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding topBar;

  @Bindable
  protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mTheme;

  @Nullable
  public final com.fenlerix.android.mobile.view.menu.MenuStatusBarView statusBar;

  @NonNull
  public final View view2;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.Button secondaryButton;

  @Bindable
  protected com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel mViewModel;
  /**
   * The constructor stores the passed views. _localFieldCount goes to ViewDataBinding as the
   * number of observable slots a subclass can register.
   */
  protected RatingFormMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button confirmButton
      , android.widget.TextView commentInputLabel
      , com.google.android.material.textfield.TextInputEditText commentInput
      , com.fenlerix.android.lottie.view.LottieSequenceAnimationView animationView
      , android.widget.RatingBar ratingBar
      , android.widget.Button secondaryButton
      , com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding topBar
      , com.fenlerix.android.mobile.view.menu.MenuStatusBarView statusBar
      , View view2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.commentInput = commentInput;
    this.animationView = animationView;
    this.ratingBar = ratingBar;
    this.secondaryButton = secondaryButton;
    this.topBar = topBar;
    this.statusBar = statusBar;
    this.view2 = view2;
  }
  /**
   * Each setter is implemented by the concrete binding for the layout in use.
   */
  public abstract void setAnimationDescriptors(@Nullable com.fenlerix.android.animator.model.AnimationDescriptorList animationDescriptors);
  public abstract void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme);
  public abstract void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel viewModel);
}
