/*
 * Declares an abstract binding that holds typed references to eighteen of the layout's views and
 * six bindable variables, ranging from a theme and view models to list view providers and an
 * animation descriptor list. A subclass constructor passes the views in, and each is stored once
 * in a final field. The variable setters are abstract, so the subclass decides how each new value
 * is observed and reaches the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeListViewProvider;
import com.fenlerix.android.mobile.viewmodels.login.MobileCountryListViewProvider;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;
import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers reach views directly through the public fields, for example binding.nextButton, and set
 * variables through the abstract setters.
 */
public abstract class RegisterActivityMobileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView dialingCodeRecyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieSequenceAnimationView loadingAnimation;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected MobileCountryListViewProvider countryListViewProvider;

  @Bindable
  protected RegisterViewModel registerViewModel;

  @Bindable
  protected AskPhoneNumberViewModel askPhoneNumberViewModel;

  @Bindable
  protected AnimationDescriptorList animationDescriptorList;

  @Bindable
  protected DialingCodeListViewProvider dialingCodeListViewProvider;

  protected RegisterActivityMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout rootLayout, RecyclerView countryRecyclerView,
      TextView titleText, ImageView clearIcon, ImageView searchIcon,
      RecyclerView dialingCodeRecyclerView, TextView subtitleText,
      TextInputLayout searchCountryLayout, Guideline leftContentGuideline,
      Guideline rightContentGuideline, LottieSequenceAnimationView loadingAnimation,
      TextView messageText, TextInputLayout phoneNumberLayout,
      TextInputLayout dialingCodeTextInputLayout, Button nextButton, TextView selectCountryText,
      TextView countryPhoneCodeText, View separatorOne, View separatorTwo, View separatorThree,
      View separatorFour, View separatorFive, TextView footerText) {
    // _localFieldCount is the number of observable slots the subclass will register; the base
    // class sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rootLayout = rootLayout;
    this.countryRecyclerView = countryRecyclerView;
    this.titleText = titleText;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.dialingCodeRecyclerView = dialingCodeRecyclerView;
    this.subtitleText = subtitleText;
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.nextButton = nextButton;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.footerText = footerText;
  }

  /**
   * Every setter accepts null. Each implementation decides whether the value is observed and which
   * views it refreshes.
   */
  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setCountryListViewProvider(
      @Nullable MobileCountryListViewProvider countryListViewProvider);

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  public abstract void setAskPhoneNumberViewModel(
      @Nullable AskPhoneNumberViewModel askPhoneNumberViewModel);

  public abstract void setAnimationDescriptorList(
      @Nullable AnimationDescriptorList animationDescriptorList);

  public abstract void setDialingCodeListViewProvider(
      @Nullable DialingCodeListViewProvider dialingCodeListViewProvider);
}
