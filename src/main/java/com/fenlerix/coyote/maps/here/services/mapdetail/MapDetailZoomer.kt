package com.fenlerix.coyote.maps.here.services.mapdetail

import com.fenlerix.coyote.maps.services.Map
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.routing.RouteResult

/**
 * Zooms onto a route or a bounding box. Each call receives the map, which may be null.
 */
interface MapDetailZoomer {

    //Return true if the index is valid and the map is available
    fun zoomToRouteResult(index: Int, routeResults: List<RouteResult?>, map: Map?): Boolean

    fun zoomToBoundingBox(boundingBox: GeoBoundingBox, map: Map?)
    fun destroy()

}
