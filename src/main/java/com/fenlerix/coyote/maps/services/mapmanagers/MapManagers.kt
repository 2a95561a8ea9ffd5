/*
 * Groups the managers a map exposes: zoom level, camera navigation, markers, alerts and the CCP.
 * Each one may be null, so callers such as CoyoteMapController reach them only through safe calls.
 */
package com.fenlerix.coyote.maps.services.mapmanagers

import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer
import com.fenlerix.coyote.maps.services.marker.MapMarkerDisplayer
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager
import com.fenlerix.coyote.maps.views.camera.CameraNavigation
import com.fenlerix.coyote.maps.views.ccp.CCPDisplayer

interface MapManagers {
    val zoomLevelManager: MapZoomLevelManager?
    val cameraNavigation: CameraNavigation?
    val markerDisplayer: MapMarkerDisplayer?
    val alertDisplayer: MapAlertDisplayer<*>?
    val ccpDisplayer: CCPDisplayer?
}
