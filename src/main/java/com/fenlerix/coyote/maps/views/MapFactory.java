/*
 * Abstract factory that creates the MapView and a MapDetailDisplayer bound to a view, a
 * destination and a CoyoteMapView.
 */
package com.fenlerix.coyote.maps.views;

import android.view.View;

import com.fenlerix.coyote.maps.views.detail.MapDetailDisplayer;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.services.destination.Destination;

public interface MapFactory {

    MapView createMapView();
    MapDetailDisplayer createMapDetailDisplayer(View view, Destination destination, CoyoteMapView map);
}
