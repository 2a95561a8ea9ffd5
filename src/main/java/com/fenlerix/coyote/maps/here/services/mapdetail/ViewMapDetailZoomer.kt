/*
 * Fits a route or bounding box into the screen area covered by an overlay view on top of the map.
 * zoomToRouteResult checks the index and the map, turns off navigation map updates, and passes the
 * route's bounding box to zoomToBoundingBox. zoomToBoundingBox measures the overlay against the
 * map view, moves the map's center offset to the overlay's center, and then animates the zoom into
 * the overlay's rectangle. destroy has nothing to release.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail

import android.graphics.PointF
import android.view.View

import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.utils.MapAnimation
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager
import com.fenlerix.coyote.maps.views.MapViewController
import com.fenlerix.coyote.maps.views.map.CoyoteMapView
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.ViewRect
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.routing.RouteResult

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ViewMapDetailZoomer constructor(private val mapViewController: MapViewController,
                                      private val routeDetailMapBoundingBox: View,
                                      private val coyoteMapView: CoyoteMapView,
                                      private val mapZoomLevelManager: MapZoomLevelManager): MapDetailZoomer  {

    private val logger: Logger by lazy { LoggerFactory.getLogger(ViewMapDetailZoomer::class.java) }

    override fun zoomToRouteResult(index: Int, routeResults: List<RouteResult?>, map: Map?): Boolean {
        // Only the index range and a non-null map are checked, so this returns true even when the
        // entry, its route or its bounding box is null and no zoom happens.
        if (!((index < 0 || index >= routeResults.size) || map == null) ) {
            // disable autozoom when zoom on individual route is needed
            NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE)
            val routeResult = routeResults[index]
            routeResult?.route?.boundingBox?.let { routeBoundingBox ->
                zoomToBoundingBox(boundingBox = routeBoundingBox, map = map)
            }
            return true
        }
        return false
    }

    override fun zoomToBoundingBox(boundingBox: GeoBoundingBox, map: Map?) {

        // Overlay position taken from the difference of the two views' x and y values, in pixels.
        val screenPositionLeft = routeDetailMapBoundingBox.x - coyoteMapView.x
        val screenPositionTop = routeDetailMapBoundingBox.y - coyoteMapView.y
        val screenPositionX = screenPositionLeft + routeDetailMapBoundingBox.width / 2.0f
        val screenPositionY = screenPositionTop + routeDetailMapBoundingBox.height / 2.0f

        logger.debug("MapCenter: $screenPositionX, $screenPositionY")

        // Truncated to whole pixels because ViewRect takes integers.
        val screenPositionLeftInt = screenPositionLeft.toInt()
        val screenPositionTopInt = screenPositionTop.toInt()

        logger.debug("MapBoundingBox: $screenPositionLeftInt, $screenPositionTopInt, ${routeDetailMapBoundingBox.width}, ${routeDetailMapBoundingBox.height}")
        val viewRect = ViewRect(screenPositionLeftInt,
                screenPositionTopInt,
                routeDetailMapBoundingBox.width,
                routeDetailMapBoundingBox.height)

        // Works out to screenPositionX divided by the map view width: with a width of 1000 and a
        // center at 300, this gives 1 - 700/1000 = 0.3.
        val centerOffsetX = 1f - (coyoteMapView.width - screenPositionX) / coyoteMapView.width
        val centerOffsetY = 1f - (coyoteMapView.height - screenPositionY) / coyoteMapView.height
        mapViewController.setCenterOffset(PointF(centerOffsetX, centerOffsetY))

        // The center offset above is set even when this check skips the zoom for a null or
        // zero-sized map.
        if(map != null && map.getWidth() > 0 && map.getHeight() > 0) {
            mapZoomLevelManager.zoomWithAnimation(boundingBox,
                    viewRect,
                    MapAnimation.LINEAR,
                    0.0f)
        }
    }

    override fun destroy() {
        // nothing to do here
    }

}
