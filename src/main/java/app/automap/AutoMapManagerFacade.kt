/*
 * Groups the car map services into one component. Most getters forward to the MapDisplayManager.
 * The navigator is an AutoMapController built in init around a MapPresenter, which receives this
 * facade. The display manager is initialized before the controller exists. release destroys all
 * displays, then the controller.
 */
package app.automap

import app.dimensions.MapDisplayManager
import app.map.camera.CameraController
import app.map.camera2.CCPDisplayer
import app.map.controller.MapFocusController
import app.map.controller.MapPresenter
import app.map.core.MapController as MapEngineLifecycleObservable
import app.mappopup.MapPopupRenderer
import app.map.core.MapLifecycleOwner
import app.map.display.MapAlertDisplay
import app.map.type.MapTypeSource
import app.mapcontrol.MapViewController
import app.position.speed.PositionService
import app.routes.listeners.LifecycleListener
import density.CcpDensityService
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService

class AutoMapManagerFacade(
    private val positioningService: PositionService,
    private val routeDisplayerService: LifecycleListener,
    private val ccpDensityService: CcpDensityService,
    private val mapScreenService: MapDisplayManager,
    private val mapEngineLifecycleObservable: MapEngineLifecycleObservable,
    private val mapConfigurationService: MapConfigurationService,
    private val mapLifecycleDispatcherService: MapLifecycleOwner,
    private val androidAutoMapManagersHandler: FeatureModule,
    private val mapTypeDispatcher: MapTypeSource
) : FeatureComponent {

    /**
     * This is assigned in init, so it is set before any getter can run.
     */
    lateinit var androidAutoMapController: MapFocusController

    /**
     * initialize runs first, so the display manager is ready before the presenter built on this
     * facade uses it.
     */
    init {
        mapScreenService.initialize()
        androidAutoMapController = AutoMapController(
            MapPresenter(this, positioningService, routeDisplayerService, ccpDensityService),
            mapEngineLifecycleObservable,
            mapConfigurationService,
            mapLifecycleDispatcherService,
            androidAutoMapManagersHandler,
            mapTypeDispatcher
        )
    }

    fun release() {
        mapScreenService.destroyAll()
        // The navigator is the AutoMapController from init, so destroy pauses and destroys its
        // view and removes its map lifecycle callback.
        getNavigator().destroy()
    }

    /**
     * Returns the map display manager's map service unchanged.
     */
    override fun getMapService(): MapPopupRenderer = mapScreenService.getMapService()

    /**
     * Provides the [CCPDisplayer] of the map screen service.
     */
    override fun getSettingsService(): CCPDisplayer = mapScreenService.getSettingsService()

    /**
     * Provides the [MapAlertDisplay] of the map screen service.
     */
    override fun getHistoryService(): MapAlertDisplay<*> = mapScreenService.getHistoryService()

    /**
     * Provides the [MapViewController] of the map screen service.
     */
    override fun getAlertService(): MapViewController = mapScreenService.getAlertService()

    /**
     * Get the navigator service.
     *
     * @return [MapFocusController]
     */
    override fun getNavigator(): MapFocusController = androidAutoMapController

    /**
     * Get the navigation service.
     *
     * @return a implementation of [CameraController].
     */
    override fun getNavigationService(): CameraController = mapScreenService.getNavigationService()
}
