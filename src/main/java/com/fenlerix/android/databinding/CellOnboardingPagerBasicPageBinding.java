/*
 * Holds the basic onboarding page cell's root layout and title and description views, plus its two
 * inputs: theme colours and the BasicPage shown. CellOnboardingPagerBasicPageBindingImpl fills the
 * views from these inputs.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.onboarding.BasicPage;

public abstract class CellOnboardingPagerBasicPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected BasicPage page;

  /**
   * The subclass passes the views already cast; _localFieldCount is 1 there because only the theme
   * model is observed.
   */
  protected CellOnboardingPagerBasicPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleView,
      TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }
}
