/*
 * Declares the view references and bindable variables for the first GalreRio canvas layout: a
 * height-wrapping view pager with a tab layout, title and subtitle texts, a background view and
 * later, privacy and terms buttons. Every view arrives through the constructor and is kept in a
 * final public field, so callers can reach the views directly once the binding exists. The theme
 * view model, GalreRio view model and canvas view provider sit in protected bindable fields behind
 * abstract setters, which a concrete subclass implements to record what changed and schedule a
 * rebind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider;
import com.fenlerix.android.mobile.view.viewpager.HeightWrappingViewPager;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityGalreRioCanvas1Binding extends ViewDataBinding {
  @NonNull
  public final HeightWrappingViewPager viewPager;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final AppCompatTextView privacyButton;

  @NonNull
  public final AppCompatTextView termsButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected GalreRioViewModel galreRioViewModel;

  @Bindable
  protected GalreRioCanvasOneViewProvider canvasOneViewProvider;

  /**
   * The four guidelines are accepted here but none of them is stored in a field of this class.
   */
  protected ActivityGalreRioCanvas1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, HeightWrappingViewPager viewPager, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      View backgroundView, TabLayout tabLayout, TextView laterButton,
      AppCompatTextView privacyButton, AppCompatTextView termsButton, TextView subtitleText,
      TextView titleText) {
    // Passes _localFieldCount so the base class can size its table of observed objects, which
    // subclasses fill by slot index.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.backgroundView = backgroundView;
    this.tabLayout = tabLayout;
    this.laterButton = laterButton;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setGalreRioViewModel(@Nullable GalreRioViewModel galreRioViewModel);

  public abstract void setCanvasOneViewProvider(
      @Nullable GalreRioCanvasOneViewProvider canvasOneViewProvider);
}
