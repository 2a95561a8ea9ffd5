/*
 * Runs a car map view through its lifecycle and keeps the map's transform center in line with a
 * focus ratio. onStart starts the view and waits for the map engine. Once the engine is ready, the
 * controller joins the map lifecycle, and onMapCreated gives it the map instance and starts
 * map-type listening. Each map-type change reapplies the stored center offset and the current
 * configuration. destroy pauses and destroys the view, then leaves the lifecycle.
 */
package app.automap

import android.graphics.PointF
import app.map.controller.MapController
import app.map.controller.MapFocusController
import app.map.core.MapController as MapEngineLifecycleObservable
import app.map.core.MapLifecycleOwner
import app.map.type.MapTypeSource
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import log.LogDelegate
import map2.MapController as MapInstance
import mapengine.AlertRouteProvider

class AutoMapController(
    private val mapView: MapController,
    private val mapEngineLifecycleObservable: MapEngineLifecycleObservable,
    private val mapConfigurationService: MapConfigurationService,
    private val mapLifecycleDispatcherService: MapLifecycleOwner,
    private val androidAutoMapManagersHandler: FeatureModule,
    private val mapTypeDispatcher: MapTypeSource
) : MapFocusController, MapLifecycleOwner.MapLifecycleCallback, MapTypeSource.MapTypeListener {

    /**
     * This is non-null only between onMapCreated and onMapDestroyed. While it is null,
     * setFocusPoint only stores the offset.
     */
    private var map: MapInstance? = null


    override fun onStart() {
        mapView.onStart()
        // A new listener is added on every start. When the engine becomes ready, it detaches
        // itself, registers this controller's map lifecycle callback, and resumes the view.
        mapEngineLifecycleObservable.attach(object : AlertRouteProvider {

            override fun registerNavigationListener() {
                mapEngineLifecycleObservable.detach(this)
                mapLifecycleDispatcherService.addCallback(this@AutoMapController)
                mapView.resume()
            }

            // Both are left empty, so an engine error or an unregister leaves the listener
            // attached.
            override fun unregister() {
            }

            override fun onMapEngineError(e: MapEngineError?) {
            }

        })
    }

    /**
     * The ratio is always stored as the center offset, even with no map. A pixel center is set
     * only when a map exists: with an 800x480 view and ratio (0.5, 0.75), the center is (400,
     * 360).
     */
    override fun setFocusPoint(ratio: PointF) {
        val x: Float
        val y: Float
        mapConfigurationService.setCenterOffset(ratio)
        map?.let {
            val width = it.getViewWidth()
            val height = it.getViewHeight()
            x = width.toFloat() * ratio.x
            y = height.toFloat() * ratio.y
            // The values are logged at error level on every call.
            LogDelegate.error("updateMapTransformCenter: "+width+"/"+height+" ratio.x = "+ratio.x +" + ratio.y = "+ratio.y +
            " x = "+x+" y = "+ y)
            it.setTransformCenter(PointF(x, y))
        }
    }

    override fun destroy() {
        mapView.pause()
        mapView.destroy()
        // After destroy, the controller no longer listens for map lifecycle, so onMapCreated and
        // onMapDestroyed are not called on it.
        mapLifecycleDispatcherService.removeCallback(this)
    }

    override fun onMapCreated(map: MapInstance) {
        this.map = map
        mapTypeDispatcher.addListener(this)
    }

    override fun onMapDestroyed() {
        mapTypeDispatcher.removeListener(this)
        this.map = null
    }

    /**
     * The center offset stored by the last setFocusPoint is read back, so the transform center is
     * recomputed from it after each type change.
     */
    override fun onMapTypeChanged(type: MapConfigurationService.MapType) {
        setFocusPoint(mapConfigurationService.centerOffset)
        val configuration = mapConfigurationService.configuration
        val component = androidAutoMapManagersHandler.getComponent()
        // When labels are visible, vehicle following stops and night mode is switched off before
        // the configuration is applied.
        if (configuration.isLabelsVisible) {
            // getComponent returns null after the provider is released, and the safe calls then
            // skip the follow change.
            component?.getNavigationService()?.followVehicle(false)
            mapView.setNightMode(false)
        }
        mapView.applyConfiguration(configuration)
    }
}
