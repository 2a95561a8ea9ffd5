/*
 * Fits the selected route's bounding box into the on-screen area of a separate view that sits over
 * the map. focusRouteChoice checks the index and map, stops navigation from moving the map, then
 * passes the route's bounding box to fitBounds. fitBounds measures that view relative to the map
 * view, sets the map focus point to its centre, and animates the map to the box. No state is kept
 * between calls.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail

import android.graphics.PointF
import android.view.View
import app.mapcontrol.MapViewController
import com.fenlerix.coyote.maps.services.utils.MapAnimation
import com.fenlerix.coyote.maps.views.map.CoyoteMapView
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.ViewRect
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.routing.RouteResult
import log.LogDelegate
import map2.MapController

/**
 * Sets focus point and zoom level to correct georeference system on MapDetail.
 */
class DefaultRouteDetailViewport(private val mapViewController: app.map.MapController,
                                 private val routeDetailMapBoundingBox: View,
                                 private val coyoteMapView: CoyoteMapView,
                                 private val mapZoomLevelManager: MapViewController)
  : HereMapDetailService {

  /**
   * Returns false without touching the map for an out-of-range index or a null map; otherwise
   * returns true, even when the route or its bounding box is null and nothing is fitted.
   */
  override fun focusRouteChoice(selectedIndex: Int, routes: List<RouteResult>, hereMap: MapController?): Boolean {
    if (selectedIndex < 0 || selectedIndex >= routes.size || hereMap == null) {
      return false
    }

    // With update mode NONE, navigation no longer recentres the map, so the fitted view stays in
    // place.
    NavigationManager.getInstance().mapUpdateMode = NavigationManager.MapUpdateMode.NONE

    routes[selectedIndex]?.route?.let {
      it.boundingBox?.let {
        fitBounds(it, hereMap)
      }
    }

    return true
  }

  override fun fitBounds(route: GeoBoundingBox, map: MapController?) {
    // Bounding box view position relative to the map view
    val leftBorder = routeDetailMapBoundingBox.x - coyoteMapView.x
    val topBorder = routeDetailMapBoundingBox.y - coyoteMapView.y

    // Example: the box view at (100, 200) and the map view at (0, 50), with a 400x300 box, give
    // left 100, top 150 and centre (300, 300) in map-view pixels.
    val center = Pair(leftBorder + routeDetailMapBoundingBox.width / 2f, topBorder + routeDetailMapBoundingBox.height / 2f)
    LogDelegate.warn("MapCenter: ${center.first}, ${center.second}")
    LogDelegate.warn("MapBoundingBox: ${leftBorder.toInt()}, ${topBorder.toInt()}, ${routeDetailMapBoundingBox.width}, ${routeDetailMapBoundingBox.height}")

    val boundingBox = ViewRect(leftBorder.toInt(), topBorder.toInt(),
      routeDetailMapBoundingBox.width, routeDetailMapBoundingBox.height)

    // Focus point as a fraction of the map view size
    val focus = PointF(1f - ((coyoteMapView.width - center.first) / coyoteMapView.width), 1f - ((coyoteMapView.height - center.second) / coyoteMapView.height))

    // The focus expression reduces to centre divided by map size, so a centre x of 300 on a
    // 1080-wide map gives about 0.278.
    mapViewController.setFocusPoint(focus)

    // The focus point is set regardless, but the animation waits until the map controller reports
    // a positive view size.
    if (map != null && map.viewWidth > 0 && map.viewHeight > 0) {
      mapZoomLevelManager.animateTo(route, boundingBox, MapAnimation.LINEAR)
    }

  }

  override fun destroy() {
    // empty
  }
}
