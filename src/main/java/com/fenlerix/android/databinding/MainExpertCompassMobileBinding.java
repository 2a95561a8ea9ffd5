/*
 * Declares the view handles and the two bindable view models shared by the portrait and landscape
 * compass bindings. Each concrete subclass fills the handles from its own layout and implements
 * the two setters, which store the model and schedule a rebind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.compass.MapCompassViewModel;

public abstract class MainExpertCompassMobileBinding extends ViewDataBinding {
  /**
   * Nullable because the portrait subclass passes null for all three scout text views, so read
   * them only after a null check.
   */
  @Nullable
  public final TextView frontScoutNumber;

  @Nullable
  public final TextView leftScoutNumber;

  /**
   * Null in the landscape subclass, which clears the tag on its root RelativeLayout without
   * storing it here.
   */
  @Nullable
  public final RelativeLayout rootLayout;

  @NonNull
  public final CoyoteMapView mapView;

  @NonNull
  public final ImageView compassImage;

  @Nullable
  public final TextView rightScoutNumber;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected MapCompassViewModel mCompassViewModel;

  protected MainExpertCompassMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView frontScoutNumber, TextView leftScoutNumber,
      RelativeLayout rootLayout, CoyoteMapView mapView, ImageView compassImage,
      TextView rightScoutNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontScoutNumber = frontScoutNumber;
    this.leftScoutNumber = leftScoutNumber;
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.compassImage = compassImage;
    this.rightScoutNumber = rightScoutNumber;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setCompassViewModel(@Nullable MapCompassViewModel compassViewModel);
}
