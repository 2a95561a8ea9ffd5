/*
 * Holds the views that make up one map page in the mobile layout: speed panel, map view, scout
 * info, forecast panel and root view. All are handed in together by the constructor and the
 * getters return the same instances. Callers reach each sub-view through the MapPageView interface
 * rather than through this class.
 */
package com.fenlerix.android.mobile.viewfactory.main.nav;

import android.view.View;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;
import com.fenlerix.navigation.views.page.MapPageView;

public final class MobileMapPageView implements MapPageView {

    private final NavSpeedPanel speedPanel;
    private final CoyoteMapView mapView;
    private final NavScoutInfo scoutInfo;
    private final NavForecast forecast;
    private View root;

    /**
     * Stores each argument as given with no null checks, so a getter returns null for any view
     * that was passed as null; the argument order differs from the field order, so callers must
     * match the parameters by type.
     */
    public MobileMapPageView(NavForecast forecast, NavSpeedPanel speedPanel, NavScoutInfo scoutInfo, CoyoteMapView mapView, View root) {
        this.forecast = forecast;
        this.speedPanel = speedPanel;
        this.scoutInfo = scoutInfo;
        this.mapView = mapView;
        this.root = root;
    }

    @Override
    public NavSpeedPanel getSpeedPanel() {
        return speedPanel;
    }

    @Override
    public CoyoteMapView getMapView() {
        return mapView;
    }

    @Override
    public NavScoutInfo getScoutInfo() {
        return scoutInfo;
    }

    @Override
    public NavForecast getNavForecast() {
        return forecast;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void applyOverlayLayout(boolean isVisible, int overlayParentId) {

    }

    @Override
    public void applyMapLayout(boolean isVisible, int mapParentId) {

    }
}
