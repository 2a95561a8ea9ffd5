/*
 * Drives a MapController for a map shown without its own view and wires it to engine and map
 * lifecycle events. initialize starts the controller and waits for the engine to be ready. Only
 * then does it listen for map lifecycle, apply the stored configuration and resume. Once a map is
 * created it listens for map type changes, and each change reapplies the center offset and the
 * configuration. destroy removes the listeners, then pauses and destroys the controller.
 */
package com.fenlerix.android.automotive.androidauto.ui.map

import android.graphics.PointF
import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener
import com.fenlerix.coyote.maps.services.mapcontroller.MapController
import com.fenlerix.coyote.maps.services.mapcontroller.NoViewMapController
import com.fenlerix.coyote.maps.services.maptype.MapTypeDispatcher
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CoyoteAndroidAutoMapController(
    private val mapController: MapController,
    private val mapEngineLifecycleObservable: MapEngineLifecycleObservable,
    private val mapConfigurationService: MapConfigurationService,
    private val mapLifecycleDispatcherService: MapLifecycleDispatcherService,
    private val androidAutoMapManagersHandler: AndroidAutoMapManagersHandler,
    private val mapTypeDispatcher: MapTypeDispatcher
    ) : NoViewMapController, MapLifecycleDispatcherService.MapLifecycleListener {

    private var map: Map? = null
    /**
     * Kept in a field so that destroy can remove the same listener instance.
     */
    private val mapTypeListener = MapTypeDispatcher.MapTypeListener { type -> onMapTypeChanged(type) }
    private val logger: Logger by lazy { LoggerFactory.getLogger(this::class.java) }

    private fun onMapTypeChanged(type: MapConfigurationService.MapType) {
        // The offset comes from the configuration service, so a type change reapplies the stored
        // pointer position to the current map.
        val ratio: PointF = mapConfigurationService.centerOffset
        setPointerPosition(ratio)
        applyConfiguration(mapConfigurationService)
    }

    private fun applyConfiguration(mapConfigurationService: MapConfigurationService) {
        val mapConfiguration = mapConfigurationService.getConfiguration()
        val mapManagers = androidAutoMapManagersHandler.mapManagers
        // When labels are visible, vehicle following is turned off and the camera is centered
        // before the configuration is passed on. If mapManagers is null, only the camera is
        // centered.
        if (mapConfiguration.isLabelsVisible()) {
            mapManagers?.cameraNavigation?.followVehicle(false)
            mapController.centerCamera(false)
        }

        mapController.onConfigurationChanged(mapConfiguration)
    }

    override fun destroy() {
        mapLifecycleDispatcherService.removeLifecycleListener(this)
        mapTypeDispatcher.removeListener(mapTypeListener)
        mapController.pause()
        mapController.destroy()
    }

    override fun initialize() {
        mapController.initialize()
        mapEngineLifecycleObservable.addInitListener(object: MapEngineInitListener {
            override fun onEngineStarted() {
            }

            override fun onEngineReady() {
                // Removing itself first makes this setup run on the first ready event only.
                mapEngineLifecycleObservable.removeInitListener(this)
                mapLifecycleDispatcherService.addLifecycleListener(this@CoyoteAndroidAutoMapController)
                applyConfiguration(mapConfigurationService)
                mapController.resume()
            }

            override fun onEngineError(error: MapEngineError?) {

            }
        })
    }

    override fun onMapCreated(map: Map?) {
        this.map = map
        mapTypeDispatcher.addListener(mapTypeListener)
    }

    override fun onMapDestroyed() {
        map = null
    }

    override fun setPointerPosition(ratio: PointF) {
        // The ratio is stored even when no map exists yet, so the next type change can apply it.
        mapConfigurationService.setCenterOffset(ratio)
        map?.let { map ->
            val width = map.getWidth()
            val height = map.getHeight()
            // Ratios are fractions of the map size: a 1000x600 map with ratio (0.5, 0.75) puts the
            // transform center at (500, 450).
            val x = width * ratio.x
            val y = height * ratio.y
            logger.info("updateMapTransformCenter: $width/$height ratio.x = ${ratio.x} " +
                    "+ ratio.y = ${ratio.y} x = $x y = $y")
            map.setTransformCenter(PointF(x, y))
        }
    }
}
