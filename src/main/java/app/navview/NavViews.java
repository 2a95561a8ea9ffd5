/*
 * Holds the forecast view, speed panel, scout info, map view and root view of the navigation
 * screen and hands them out through the NavViewsHolder getters. It has no behavior of its own:
 * each reference is stored once at construction and returned unchanged.
 */
package app.navview;

import android.view.View;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

import app.navigation.view.NavViewsHolder;

/**
 * A holder of the navigation views and the map view.
 */
public final class NavViews implements NavViewsHolder {

    private final NavForecast forecastView;

    private final NavSpeedPanel speedPanel;

    private final NavScoutInfo scoutInfo;

    private final CoyoteMapView mapView;

    private View rootView;

    /**
     * Arguments are stored as given with no null checks, so a null passed here is returned later
     * by the matching getter.
     */
    public NavViews(
            NavForecast forecastView,
            NavSpeedPanel speedPanel,
            NavScoutInfo scoutInfo,
            CoyoteMapView mapView,
            View rootView) {
        this.forecastView = forecastView;
        this.speedPanel = speedPanel;
        this.scoutInfo = scoutInfo;
        this.mapView = mapView;
        this.rootView = rootView;
    }

    /**
     * Every getter returns the same instance on each call; nothing here creates, copies or
     * releases the views.
     */
    @Override
    public final CoyoteMapView getMapView() {
        return this.mapView;
    }

    @Override
    public final NavForecast getForecast() {
        return this.forecastView;
    }

    @Override
    public final NavScoutInfo getScoutInfo() {
        return this.scoutInfo;
    }

    @Override
    public final NavSpeedPanel getSpeedPanel() {
        return this.speedPanel;
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }
}
