/*
 * Exposes the first-launch screen's seven bound views as public fields and keeps the four inputs
 * the screen binds to: theme colours, onboarding state, the page view provider and animation
 * descriptors. ActivityFirstLaunchBindingImpl supplies the views and implements the abstract
 * setters. Its bind pass reads the protected fields below and pushes their values into the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.onboarding.OnBoardingViewModel;
import com.fenlerix.android.mobile.onboarding.OnboardingViewProvider;
import com.rd.PageIndicatorView;

public abstract class ActivityFirstLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieSequenceAnimationView animationView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView nextButton;

  /**
   * This field and the three below hold whatever the matching setter last received, including
   * null; the subclass copies them into locals at the start of each bind pass.
   */
  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected OnBoardingViewModel onBoardingViewModel;

  @Bindable
  protected OnboardingViewProvider onboardingViewProvider;

  @Bindable
  protected AnimationDescriptorList animationDescriptors;

  /**
   * The views arrive already cast by the subclass; animLayout and topMargin are accepted but not
   * kept, so no field gives access to them.
   */
  protected ActivityFirstLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animLayout, ConstraintLayout rootLayout,
      LottieSequenceAnimationView animationView, View backgroundView, ViewPager pager,
      PageIndicatorView pageIndicator, TextView skipButton, TextView nextButton,
      Space topMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.backgroundView = backgroundView;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
  }

  /**
   * Any setter may receive null: in the subclass a null theme model leaves the int colours at 0,
   * and a null onboarding model is treated as not being on the last page.
   */
  public abstract void setAnimationDescriptors(@Nullable AnimationDescriptorList animationDescriptors);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setOnBoardingViewModel(@Nullable OnBoardingViewModel onBoardingViewModel);

  public abstract void setOnboardingViewProvider(@Nullable OnboardingViewProvider onboardingViewProvider);
}
