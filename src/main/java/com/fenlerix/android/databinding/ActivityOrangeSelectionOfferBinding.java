/*
 * Declares the view handles and bindable variables for a screen with a title, description, icon,
 * background view and three text buttons, and leaves the wiring to a concrete subclass. The
 * subclass finds the views and passes them to the constructor. It also implements the two setters,
 * which fill the protected offer and theme view model fields. Views are fixed once constructed,
 * while the two variables can be replaced at any time.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel;

public abstract class ActivityOrangeSelectionOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final View backgroundView;

  @Bindable
  protected OrangeSelectionOfferViewModel viewModel;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observables the subclass may
   * register at once; the concrete class passes 2, one for each bindable variable.
   */
  protected ActivityOrangeSelectionOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight,
      TextView orangeBestCommunity, TextView primaryButton, TextView titleText,
      TextView descriptionText, ImageView iconImage, TextView secondaryButton,
      TextView skipButton, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.skipButton = skipButton;
    this.backgroundView = backgroundView;
  }

  public abstract void setViewModel(@Nullable OrangeSelectionOfferViewModel viewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
