/*
 * Keeps the CCP view in step with incoming position samples and passes map configuration changes
 * on to the route displayer. onStart fetches the views, resume subscribes to samples, pause
 * unsubscribes and destroy drops the views. Each view is reached through a safe call, so calls
 * made before onStart or after destroy leave it untouched. The last sample's position is shared by
 * sample handling, night mode and configuration.
 */
package app.map.controller

import app.map.camera.CameraController
import app.map.camera2.CCPDisplayer
import app.map.display.MapAlertDisplay
import app.position.speed.PositionService
import app.position.speed.SampleObserver
import app.positioning.model.DynamicPositionHolder
import app.routes.listeners.LifecycleListener
import app.services.AppComponents
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import density.CcpDensityService
import schedulers.BackgroundExecutor

class MapPresenter(
    private val mapManagers: AppComponents,
    private val positioningService: PositionService,
    private val routeDisplayerService: LifecycleListener,
    private val ccpDensityService: CcpDensityService
) : MapController, SampleObserver {

    private var mapView: CameraController? = null
    private var cameraController: MapAlertDisplay<*>? = null
    private var ccpView: CCPDisplayer? = null
    private var position: DynamicMapPosition? = null

    /**
     * The views stay null until this runs, so samples that arrive earlier are ignored.
     */
    override fun onStart() {
        this.mapView = mapManagers.getNavigationService()
        this.cameraController = mapManagers.getHistoryService()
        this.ccpView = mapManagers.getSettingsService()
    }

    override fun onSample(dynamicPositionHolder: DynamicPositionHolder) {
        // The position is stored only while the CCP view exists. The view is moved only when the
        // map update mode is NONE.
        ccpView?.let { ccpView ->
            position = dynamicPositionHolder.position

            if (mapView?.mapUpdateMode == MapUpdateMode.NONE) {
                ccpView.updateCCPPosition(position)
            }
        }
    }

    override fun destroy() {
        ccpView = null
        mapView = null
        cameraController = null
    }

    override fun pause() {
        cameraController?.pause()
        // With the position cleared, a night-mode change or a configuration applied while paused
        // passes a null position.
        position = null
        positioningService.removeSampleObserver(this)
    }

    override fun resume() {
        positioningService.addSampleObserver(this)
        cameraController?.resume()
    }

    override fun applyConfiguration(mapConfiguration: MapConfiguration) {
        // The work runs on a background thread, so ccpView and position are read there rather than
        // on the caller's thread.
        BackgroundExecutor.getInstance().execute { this.applyMapConfiguration(mapConfiguration) }
    }

    override fun setNightMode(nightMode: Boolean) {
        mapView?.centerCameraToVehicle(position, nightMode)
    }

    private fun applyMapConfiguration(mapConfiguration: MapConfiguration) {
        ccpView?.setCCP(this.position, ccpDensityService.getDensity())

        // Compass visibility takes precedence: when both flags are set only onStop runs, and when
        // neither is set nothing is called.
        when {
            mapConfiguration.isCompassVisible -> routeDisplayerService.onStop()
            mapConfiguration.isNorthUp -> routeDisplayerService.onStart()
        }
    }
}
