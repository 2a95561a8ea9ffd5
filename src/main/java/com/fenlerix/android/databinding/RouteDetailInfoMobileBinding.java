/*
 * Declares the views and bindable state of the route detail info layout: an overlay, two images, a
 * pager and an optional container, together with route detail and theme view models that
 * subclasses accept through the abstract setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;

public abstract class RouteDetailInfoMobileBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ViewPager pager;

  /**
   * Unlike the other views, this one is nullable, so code using it must check for null first.
   */
  @Nullable
  public final RelativeLayout container;

  @Bindable
  protected RouteDetailViewModel routeDetailViewModel;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * Each view passed in by the subclass is assigned as it is. _localFieldCount is the number of
   * observable slots the subclass may register.
   */
  protected RouteDetailInfoMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ImageView firstImage, ImageView secondImage, ViewPager pager,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.pager = pager;
    this.container = container;
  }

  public abstract void setRouteDetailViewModel(
      @Nullable RouteDetailViewModel routeDetailViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
