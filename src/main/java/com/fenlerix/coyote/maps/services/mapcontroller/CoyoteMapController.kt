/*
 * Drives the map from incoming positions. It caches the camera, alert and CCP displayers from the
 * injected managers and stores each position it receives. That position is then used to place the
 * CCP, recenter the camera and apply configuration changes. Until initialize runs, and again after
 * destroy, every displayer is null, so each call skips them.
 */
package com.fenlerix.coyote.maps.services.mapcontroller

import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer
import com.fenlerix.coyote.maps.services.ccp.CCPDensityService
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.mapmanagers.MapManagers
import com.fenlerix.coyote.maps.services.route.RouteDisplayerService
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.fenlerix.coyote.maps.views.camera.CameraNavigation
import com.fenlerix.coyote.maps.views.ccp.CCPDisplayer
import com.fenlerix.coyote.positioning.CPPPositionListener
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.model.CCPPosition
import com.fenlerix.coyote.positioning.model.DynamicMapPosition

class CoyoteMapController(private val mapManagers: MapManagers,
                          private val positioningService: PositioningService,
                          private val routeDisplayerService: RouteDisplayerService,
                          private val ccpDensityService: CCPDensityService)
    : MapController, CPPPositionListener {

    private var cameraNavigation : CameraNavigation? = null
    private var alertDisplayer : MapAlertDisplayer<*>? = null
    private var ccpDisplayer : CCPDisplayer? = null

    /**
     * Last position from onPosition. It is null before the first position and after pause, and in
     * that case setCCP and centerCameraToVehicle receive null.
     */
    private var dynamicPosition: DynamicMapPosition? = null

    override fun initialize() {
        cameraNavigation = mapManagers.cameraNavigation
        alertDisplayer = mapManagers.alertDisplayer
        ccpDisplayer = mapManagers.ccpDisplayer
    }

    override fun pause() {
        alertDisplayer?.pause()
        dynamicPosition = null
        positioningService.addPositionListener(this)
    }

    override fun resume() {
        positioningService.removePositionListener(this)
        alertDisplayer?.resume()
    }

    override fun destroy() {
        ccpDisplayer = null
        cameraNavigation = null
        alertDisplayer = null
    }

    override fun onPosition(position: CCPPosition) {
        // Positions that arrive while no CCP displayer is held are dropped and not even stored.
        ccpDisplayer?.let {
            dynamicPosition = position.position
            // The CCP is moved directly only when the camera update mode is NONE; otherwise only
            // the stored position changes. A null camera never matches NONE, so nothing moves.
            if (cameraNavigation?.mapUpdateMode == MapUpdateMode.NONE) {
                it.updateCCPPosition(dynamicPosition)
            }
        }
    }

    override fun onConfigurationChanged(mapConfiguration: MapConfiguration) {
        ccpDisplayer?.setCCP(dynamicPosition, ccpDensityService.density)
        // Compass visibility is checked first, so a configuration that is both compass-visible and
        // north-up hides the route. If neither holds, the route display is left unchanged.
        if (mapConfiguration.isCompassVisible()) {
            routeDisplayerService.hide()
        } else if(mapConfiguration.isNorthUp()) {
            routeDisplayerService.show()
        }
    }

    override fun centerCamera(animate: Boolean) {
        cameraNavigation?.centerCameraToVehicle(dynamicPosition, animate)
    }

}
