/*
 * Declares what a map page exposes through getters: its root view and the forecast, speed panel,
 * map and scout information components.
 */
package com.fenlerix.android.viewfactory.main;

import android.view.View;

import com.fenlerix.android.jump.view.component.NavForecast;
import com.fenlerix.android.jump.view.component.NavSpeedPanel;
import com.fenlerix.android.jump.view.component.scout.NavScoutInfo;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;

/**
 * Common interface for map view page.
 */
public interface MapPageView {
    NavForecast getNavForecast();

    View getView();

    NavSpeedPanel getSpeedPanel();

    CoyoteHereMapView getMapView();

    NavScoutInfo getScoutInfo();
}
