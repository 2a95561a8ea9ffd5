/*
 * Declares the read-only set of map managers a map implementation exposes; HereMapManagers is one
 * such implementation and fills every property during construction.
 */
package com.fenlerix.coyote.maps.services

import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher
import com.fenlerix.coyote.maps.services.marker.MapMarkerDisplayer
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager
import com.fenlerix.coyote.maps.views.MapViewController
import com.fenlerix.coyote.maps.views.camera.CameraNavigation
import com.fenlerix.coyote.maps.views.ccp.CCPDisplayer

/**
 * List of Map specific services managers.
 *
 * Implementation is Map specific, but interface is the same.
 */
interface MapManagers {
    /**
     * Each property is nullable, so callers must use safe calls or null checks, as
     * HereMapManagers.destroy does.
     */
    val mapMarkerDisplayer: MapMarkerDisplayer?
    val gestureDispatcher: MapGestureDispatcher?
    val ccpDisplayer: CCPDisplayer?
    val alertDisplayer: MapAlertDisplayer<*>?
    val mapViewController: MapViewController?
    val zoomLevelManager: MapZoomLevelManager?
    val cameraNavigation: CameraNavigation?
}
