package app.navigation.view;

import android.view.View;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

/**
 * The views of the navigation page that the view factory inflates: forecast, speed panel, scout
 * info, map and the page's root.
 */
public interface NavViewsHolder {
    CoyoteMapView getMapView();

    NavForecast getForecast();

    NavScoutInfo getScoutInfo();

    NavSpeedPanel getSpeedPanel();

    View getRootView();
}
