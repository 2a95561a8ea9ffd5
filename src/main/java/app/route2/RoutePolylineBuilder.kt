/*
 * Builds one HereMapPolyline per route result, in input order, and emits the list once through the
 * emitter. The result at selectedIndex gets selectedColor and z-index 10; the rest get
 * defaultColor and 0.
 */
package app.route2

import com.fenlerix.coyote.maps.here.views.HereMapPolyline
import com.here.android.mpa.routing.RouteResult
import com.rennorex.location.LatLon
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import map.MapLayer

class RoutePolylineBuilder(
        val routeResults: List<RouteResult?>
        , val selectedIndex : Int
        , val selectedColor: Int
        , val defaultColor: Int) : SingleOnSubscribe<MutableList<MapLayer<*>>> {

    override fun subscribe(emitter: SingleEmitter<MutableList<MapLayer<*>>>) {
        val result: MutableList<MapLayer<*>> = ArrayList(this.routeResults.size)

        for ((index, it) in this.routeResults.withIndex()) {
            val polyline = HereMapPolyline()
            val points = mutableListOf<LatLon>()
            // A null result or missing geometry still adds an empty polyline, so each polyline's
            // position matches its result's index.
            it?.route?.routeGeometry?.forEach {
                points.add(LatLon(it.latitude, it.longitude))
            }
            polyline.setLatLons(points)
            // With selectedIndex 1 and three results, only the middle one is highlighted. An
            // out-of-range index highlights none.
            polyline.setLineColor(selectedIndex.takeIf { it == index } ?. let{selectedColor} ?: defaultColor)
            polyline.setLineWidth(7)
            polyline.setZIndex(selectedIndex.takeIf { it == index } ?. let{10} ?: 0)
            result.add(polyline)
        }

        emitter.onSuccess(result)
    }

}
