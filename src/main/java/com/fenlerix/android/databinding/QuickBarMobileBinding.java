/*
 * Declares the binding surface for a quick bar layout: eleven views exposed as public final
 * fields, and four bindable variables whose abstract setters are left to a subclass. The
 * constructor only stores the views it is handed, in the order they are passed.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel;

import eu.rennorex.android.view.swipe.NSSwipeLinearLayout;

public abstract class QuickBarMobileBinding extends ViewDataBinding {
  @Nullable
  public final NSSwipeLinearLayout swipeLayout;
  @Nullable
  public final ImageView firstIconView;
  @Nullable
  public final ImageView secondIconView;
  @Nullable
  public final ImageView thirdIconView;
  @Nullable
  public final ImageView fourthIconView;
  @Nullable
  public final LinearLayout layoutContainer;
  @Nullable
  public final NSSwipeLinearLayout secondSwipeLayout;
  @Nullable
  public final ImageView fifthIconView;
  @Nullable
  public final View separatorView;
  @Nullable
  public final ImageView sixthIconView;
  @Nullable
  public final ImageView seventhIconView;
  // variables
  @Bindable
  protected QuickBarViewModel mQuickBarViewModel;
  /**
   * The four variables start null and change only through the setters below.
   */
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;
  @Bindable
  protected TopBarStateViewModel mTopBarStateViewModel;
  @Bindable
  protected MainPagesController mMainPagesController;

  protected QuickBarMobileBinding(Object bindingComponent, View root_, int localFieldCount
      , NSSwipeLinearLayout swipeLayout
      , ImageView firstIconView
      , ImageView secondIconView
      , ImageView thirdIconView
      , ImageView fourthIconView
      , LinearLayout layoutContainer
      , NSSwipeLinearLayout secondSwipeLayout
      , ImageView fifthIconView
      , View separatorView
      , ImageView sixthIconView
      , ImageView seventhIconView) {
    // localFieldCount is passed through unchanged to the base class, which sizes its
    // observed-variable slots from it.
    super(bindingComponent, root_, localFieldCount);
    this.swipeLayout = swipeLayout;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.thirdIconView = thirdIconView;
    this.fourthIconView = fourthIconView;
    this.layoutContainer = layoutContainer;
    this.secondSwipeLayout = secondSwipeLayout;
    this.fifthIconView = fifthIconView;
    this.separatorView = separatorView;
    this.sixthIconView = sixthIconView;
    this.seventhIconView = seventhIconView;
  }

  /**
   * Each setter accepts null.
   */
  public abstract void setQuickBarViewModel(@Nullable QuickBarViewModel quickBarViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setTopBarStateViewModel(@Nullable TopBarStateViewModel topBarStateViewModel);

  public abstract void setMainPagesController(@Nullable MainPagesController mainPagesController);
}
