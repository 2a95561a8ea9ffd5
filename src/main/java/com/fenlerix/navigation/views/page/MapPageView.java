/*
 * Describes the page layout that AbstractMapPage builds through the module factory and reads its
 * parts from. The getters are read once, in the page constructors, and the two apply methods are
 * called from MapPageLandscape's posted layout tasks.
 */
package com.fenlerix.navigation.views.page;

import android.view.View;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.forecast.NavForecast;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public interface MapPageView {
    /**
     * Apply orientation.
     */
    void applyMapLayout(boolean following, int rotation);
    /**
     * update forecast layout.
     */
    void applyOverlayLayout(boolean following,int rotation);
    CoyoteMapView getMapView();
    NavForecast getNavForecast();
    View getRoot();
    NavScoutInfo getScoutInfo();
    NavSpeedPanel getSpeedPanel();
}
