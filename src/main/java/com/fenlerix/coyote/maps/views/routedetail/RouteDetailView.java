/*
 * Holds a map view and a content view for the route detail screen. Both are set once by the
 * constructor and exposed through getters.
 */
package com.fenlerix.coyote.maps.views.routedetail;

import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

public class RouteDetailView {

    private View contentView;
    private CoyoteMapView mapView;

    public RouteDetailView(ViewGroup container, View contentView, CoyoteMapView mapView) {
        this.contentView = contentView;
        this.mapView = mapView;
    }

    public CoyoteMapView getMapView() {
        return mapView;
    }

    public View getContentView() {
        return contentView;
    }
}
