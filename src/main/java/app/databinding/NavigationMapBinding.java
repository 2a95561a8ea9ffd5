/*
 * Holds the views of one map layout as public final fields, fixed once by the constructor: two
 * nested bindings, the map view, and the forecast, scout info and speed panel views. Five models
 * sit in protected fields, each behind an abstract setter left for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alerting2.AlertViewState;
import alertviewmodel.AlertViewModel2;
import app.pages.PageNavigator;
import settings.binding.AdvancedSettingsViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;

public abstract class NavigationMapBinding extends ViewDataBinding {
  /**
   * Nested binding typed only as ViewDataBinding, so callers must cast it to reach its own views.
   */
  public final ViewDataBinding contentBinding;

  public final IconFrameBinding infoPanel;

  public final CoyoteMapView mapView;

  protected AlertViewState forecastModel;

  public final NavForecast forecastView;

  public final NavScoutInfo scoutInfoView;

  public final NavSpeedPanel speedPanelView;

  protected PageNavigator speedPanelModel;

  protected AlertViewModel2 scoutModel;

  protected SpeedLimitDeclarationViewModel2 speedLimitModel;

  protected AdvancedSettingsViewModel mapModel;

  protected NavigationMapBinding(Object _bindingComponent, View _root,
      ViewDataBinding contentBinding, IconFrameBinding infoPanel, CoyoteMapView mapView,
      NavForecast forecastView, NavScoutInfo scoutInfoView, NavSpeedPanel speedPanelView) {
    // The 4 is the number of observable slots ViewDataBinding reserves for registrations.
    super(_bindingComponent, _root, 4);
    this.contentBinding = contentBinding;
    this.infoPanel = infoPanel;
    this.mapView = mapView;
    this.forecastView = forecastView;
    this.scoutInfoView = scoutInfoView;
    this.speedPanelView = speedPanelView;
  }

  public abstract void setForecastModel(AlertViewState forecastModel);

  public abstract void setSpeedPanelModel(PageNavigator speedPanelModel);

  public abstract void setScoutModel(AlertViewModel2 scoutModel);

  public abstract void setSpeedLimitModel(SpeedLimitDeclarationViewModel2 speedLimitModel);

  public abstract void setMapModel(AdvancedSettingsViewModel mapModel);
}
