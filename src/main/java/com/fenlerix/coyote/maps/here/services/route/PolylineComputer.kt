package com.fenlerix.coyote.maps.here.services.route

import androidx.annotation.ColorRes
import com.fenlerix.coyote.maps.services.polyline.MapPolyline
import com.here.android.mpa.routing.RouteResult
import io.reactivex.Single

/**
 * Compute the polylines to display from a list of routes, with a defined selected section.
 */
interface PolylineComputer {
    /**
     * Both colors are resource ids, not ARGB values. selectedSectionIndex is matched against
     * positions in routeResults.
     */
    fun computePolylines(routeResults: List<RouteResult>, selectedSectionIndex: Int, @ColorRes selectedPolylineColorRes:Int, @ColorRes unselectedPolylineColorRes: Int):Single<List<MapPolyline<*>>>
}
