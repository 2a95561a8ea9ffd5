/*
 * Declares the abstract data binding for the mobile map page. It holds direct references to the
 * map, forecast, scout info and speed panel views and to two nested bindings. The four bindable
 * model setters are left to a generated subclass, which stores the models in the protected fields
 * here.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public abstract class MainMapPageMobileBinding extends ViewDataBinding {
  @NonNull
  public final ViewDataBinding panelBinding;

  @NonNull
  public final ValtaRexMobileBinding valtaRexBinding;

  @NonNull
  public final CoyoteMapView mapView;

  @NonNull
  public final NavForecast forecast;

  @NonNull
  public final NavScoutInfo scoutInfo;

  @NonNull
  public final NavSpeedPanel speedPanel;

  @Bindable
  protected AlertGlobalPanelViewModel mAlertGlobalPanelViewModel;

  @Bindable
  protected TopBarStateViewModel mTopBarStateViewModel;

  @Bindable
  protected MainPagesController mMainPagesController;

  @Bindable
  protected ValtaRexViewModel mValtaRexViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed locals it tracks;
   * the view and nested-binding references are final, so they stay fixed for the life of the
   * binding.
   */
  protected MainMapPageMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDataBinding panelBinding, Guideline borderGuideline,
      ValtaRexMobileBinding valtaRexBinding, CoyoteMapView mapView, NavForecast forecast,
      NavScoutInfo scoutInfo, NavSpeedPanel speedPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelBinding = panelBinding;
    this.valtaRexBinding = valtaRexBinding;
    this.mapView = mapView;
    this.forecast = forecast;
    this.scoutInfo = scoutInfo;
    this.speedPanel = speedPanel;
  }

  /**
   * Each setter is abstract so that every layout variant's implementation can register the model
   * and set its own dirty bits.
   */
  public abstract void setAlertGlobalPanelViewModel(
      @Nullable AlertGlobalPanelViewModel alertGlobalPanelViewModel);

  public abstract void setTopBarStateViewModel(@Nullable TopBarStateViewModel topBarStateViewModel);

  public abstract void setMainPagesController(@Nullable MainPagesController mainPagesController);

  public abstract void setValtaRexViewModel(@Nullable ValtaRexViewModel valtaRexViewModel);
}
