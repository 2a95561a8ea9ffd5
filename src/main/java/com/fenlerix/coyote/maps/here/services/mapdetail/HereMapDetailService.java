/*
 * Declares map-detail operations: focusing a chosen route among Here route results, fitting a
 * MapController to a bounding box, and releasing the service.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.routing.RouteResult;

import java.util.List;

import map2.MapController;

public interface HereMapDetailService {
    boolean focusRouteChoice(int selectedRouteId, List<? extends RouteResult> results, MapController controller);

    void fitBounds(GeoBoundingBox geoBoundingBox, MapController mapController);

    void destroy();
}
