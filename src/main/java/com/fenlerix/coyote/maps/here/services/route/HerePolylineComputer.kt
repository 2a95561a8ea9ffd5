/*
 * Turns route results into map polylines, one per route in input order, and delivers them through
 * a Single that succeeds once with the full list. Only the route at the selected index gets the
 * selected color and the higher z-index.
 */
package com.fenlerix.coyote.maps.here.services.route

import androidx.annotation.ColorRes
import com.fenlerix.coyote.maps.here.services.polyline.HereMapPolyline
import com.fenlerix.coyote.maps.services.polyline.MapPolyline
import com.fenlerix.coyote.maps.services.utils.LatLon
import com.here.android.mpa.routing.RouteResult
import io.reactivex.Single

class HerePolylineComputer: PolylineComputer {
    override fun computePolylines(routeResults: List<RouteResult>, selectedSectionIndex: Int, @ColorRes selectedPolylineColor: Int, @ColorRes unselectedPolylineColor: Int): Single<List<MapPolyline<*>>> {
        return Single.create { emitter ->
            val polylines = routeResults.mapIndexed { index, routeResult ->
                HereMapPolyline().apply {
                    val latLons = mutableListOf<LatLon>()
                    // A null route or a null geometry leaves the list empty, so that route still
                    // yields a polyline, just one with no points.
                    routeResult?.route?.routeGeometry?.forEach { geoCoordinate ->
                        latLons.add(LatLon(geoCoordinate.latitude, geoCoordinate.longitude))
                    }
                    setLatLons(latLons)
                    // An index outside the list matches no route, so every polyline gets the
                    // unselected color.
                    setLineColor(if (selectedSectionIndex == index) selectedPolylineColor else unselectedPolylineColor)
                    setLineWidth(7)
                    // the selected route is drawn above the others
                    setZIndex(if (selectedSectionIndex == index) 10 else 0)
                }
            }
            emitter.onSuccess(polylines)
        }
    }
}
