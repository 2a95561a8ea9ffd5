/*
 * Declares the view fields and bindable variables for the second GalreRio canvas layout: an action
 * button, a header image, and title, description and footer texts. Each view arrives through the
 * constructor and is kept in a final public field, while the theme and GalreRio view models sit in
 * protected bindable fields behind abstract setters. The subscription view provider has an
 * abstract setter but no field here, so storing it is left to the implementing subclass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.onboarding.galrerio.GalreRioSubscriptionViewProvider;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

public abstract class ActivityGalreRioCanvas2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected GalreRioViewModel galreRioViewModel;

  protected ActivityGalreRioCanvas2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, ImageView headerImage,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView footerText) {
    // Passes _localFieldCount so the base class can size its table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setGalreRioViewModel(@Nullable GalreRioViewModel galreRioViewModel);

  public abstract void setSubscriptionViewProvider(
      @Nullable GalreRioSubscriptionViewProvider subscriptionViewProvider);
}
