/*
 * Builds the HERE-map collaborators for one map view and tears them down again. Construction first
 * has HereMapManagers create its displayers, then pulls shared services from the application's
 * service repository. From those it wires a gesture dispatcher, a DefaultMapViewController around
 * a CoyoteMapController, and a HereMapAlertDisplayer that is fed a POI generator and two
 * around-alert services. The init steps run in a fixed order because later steps read properties
 * that earlier ones set. Marker, CCP, zoom and camera accessors pass straight through to
 * HereMapManagers, and destroy releases what init created.
 */
package com.fenlerix.coyote.maps.here.services

import android.content.Context
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.androidCommons.services.imagehandling.BitmapImageProvider
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.app.MapApplication
import com.fenlerix.coyote.maps.here.services.gesture.HereMapGestureListenerDispatcher
import com.fenlerix.coyote.maps.here.services.mapmanagers.HereMapManagers
import com.fenlerix.coyote.maps.here.utils.mappopup.HereMapObjectFactory
import com.fenlerix.coyote.maps.here.views.alerts.HereMapAlertDisplayer
import com.fenlerix.coyote.maps.services.MapViewManagers
import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer
import com.fenlerix.coyote.maps.services.ccp.CCPDensityService
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.mapcontroller.CoyoteMapController
import com.fenlerix.coyote.maps.services.marker.MapMarkerDisplayer
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService
import com.fenlerix.coyote.maps.services.route.RouteDispatcher
import com.fenlerix.coyote.maps.services.route.RouteDisplayerService
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager
import com.fenlerix.coyote.maps.views.MapViewController
import com.fenlerix.coyote.maps.views.camera.CameraNavigation
import com.fenlerix.coyote.maps.views.ccp.CCPDisplayer
import com.fenlerix.coyote.maps.views.map.DefaultMapViewController
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerationRequest
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerator
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.valrilin.AlertsEventsFromRouteDispatcher
import com.fenlerix.coyote.services.valrilin.AroundAlertService
import com.fenlerix.coyote.services.valrilin.AroundAlertServiceProvider
import com.fenlerix.coyote.services.valrilin.FilterType
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher

class HereMapViewManagers(
    private val context: Context,
    private val screenService: ScreenService,
    private val ccpDensityService: CCPDensityService,
    private val mapManagers: HereMapManagers
) : MapViewManagers {

    /**
     * Throws ClassCastException unless the application context is a MapApplication; the same cast
     * is made again for DefaultMapViewController.
     */
    private val serviceRepository: ServiceRepository =
        (context.applicationContext as MapApplication).mapServiceRepository
    /**
     * These three are assigned only in init, so they are non-null once construction finishes;
     * private set stops outside code from replacing them.
     */
    override var mapViewController: MapViewController? = null
        private set
    override var gestureDispatcher: MapGestureDispatcher? = null
        private set
    override var alertDisplayer: MapAlertDisplayer<*>? = null
        private set

    init {
        // Runs first because zoomLevelManager, read further down, comes from mapManagers, so its
        // displayers must exist before anything queries them.
        mapManagers.createMapDisplayers()
        // Assigned here so that the value captured into mapGestureDispatcher below, and handed to
        // the alert displayer, is not null.
        gestureDispatcher = HereMapGestureListenerDispatcher(
            serviceRepository.get(
                MapConfigurationService::class.java
            )
        )
        val positioningService: PositioningService =
            serviceRepository.get(PositioningService::class.java)
        val routeDisplayer: RouteDisplayerService =
            serviceRepository.get(RouteDisplayerService::class.java)
        // Receives this instance while init is still running, before alertDisplayer has been
        // assigned.
        val coyoteMapController = CoyoteMapController(
            this, positioningService, routeDisplayer,
            ccpDensityService
        )
        mapViewController =
            DefaultMapViewController(context.applicationContext as MapApplication, coyoteMapController)
        // Both are read only after their sources are ready: gestureDispatcher was assigned above,
        // and zoomLevelManager goes through mapManagers, which was prepared in the first step.
        val mapZoomLevelManager = zoomLevelManager
        val mapGestureDispatcher = gestureDispatcher
        val mapConfigurationService: MapConfigurationService =
            serviceRepository.get(MapConfigurationService::class.java)
        val mapSettingsRepository = serviceRepository.get(SettingsConfiguration::class.java).mapSettings
        val delayedTaskService: DelayedTaskService =
            serviceRepository.get(DelayedTaskService::class.java)
        val navigationStateService: NavigationStateService =
            serviceRepository.get(NavigationStateService::class.java)
        val lifecycleDispatcherService: MapLifecycleDispatcherService =
            serviceRepository.get(MapLifecycleDispatcherService::class.java)
        val routeDispatcher: RouteDispatcher =
            serviceRepository.get(RouteDispatcher::class.java)
        val aroundAlertServiceProvider: AroundAlertServiceProvider =
            serviceRepository.get(AroundAlertServiceProvider::class.java)
        val alertLiveZoneCountDispatcher: AlertLiveZoneCountDispatcher =
            serviceRepository.get(AlertLiveZoneCountDispatcher::class.java)
        val countryServerUpdateService: CountryServerUpdateService =
            serviceRepository.get(CountryServerUpdateService::class.java)
        val alertMapProfileRepository: AlertMapProfileRepository =
            serviceRepository.get(AlertMapProfileRepository::class.java)
        val alertsEventsFromRouteDispatcher: AlertsEventsFromRouteDispatcher =
            serviceRepository.get(AlertsEventsFromRouteDispatcher::class.java)
        val bitmapImageProvider: BitmapImageProvider =
            serviceRepository.get(BitmapImageProvider::class.java)
        // Sizes are converted to pixels once, when the displayer is created
        val iconSize = screenService.dpToPx(44f).toInt()
        val anchorSize = screenService.dpToPx(30f).toInt()
        // Returns the pixel sizes computed above on every call instead of converting from dp
        // again; toInt drops any fractional pixel.
        val mapObjectSize = object : PoiMapGenerationRequest.MapObjectSize {
            override fun getIconSize(): Int {
                return iconSize
            }

            override fun getAnchorSize(): Int {
                return anchorSize
            }
        }
        // Builds POI map objects through the HERE object factory, using the alert map profiles and
        // the fixed icon and anchor sizes.
        val poiMapGenerator = PoiMapGenerator(
            HereMapObjectFactory(screenService),
            bitmapImageProvider,
            alertMapProfileRepository,
            mapObjectSize
        )
        // Both services come from the same provider and differ only in the FilterType requested;
        // the MAP one and the GUIDANCE one go to separate parameters of the displayer.
        val mapAroundAlertService: AroundAlertService =
            aroundAlertServiceProvider.getAroundAlertService(FilterType.MAP)
        val guidanceAroundAlertService: AroundAlertService =
            aroundAlertServiceProvider.getAroundAlertService(FilterType.GUIDANCE)
        // Takes the zoom manager and gesture dispatcher captured above, so this call must stay
        // after those are set.
        alertDisplayer = HereMapAlertDisplayer(
            context,
            mapZoomLevelManager, mapGestureDispatcher,
            lifecycleDispatcherService,
            mapConfigurationService,
            mapSettingsRepository,
            delayedTaskService,
            navigationStateService, routeDispatcher,
            mapAroundAlertService,
            alertLiveZoneCountDispatcher,
            countryServerUpdateService,
            alertMapProfileRepository,
            poiMapGenerator,
            alertsEventsFromRouteDispatcher,
            guidanceAroundAlertService
        )
    }

    /**
     * These four values are not stored here; each read goes to mapManagers, so they reflect
     * whatever it holds at that moment, including after destroyMapDisplayers.
     */
    override val markerDisplayer: MapMarkerDisplayer?
        get() = mapManagers.markerDisplayer

    override val ccpDisplayer: CCPDisplayer?
        get() = mapManagers.ccpDisplayer

    override val zoomLevelManager: MapZoomLevelManager?
        get() = mapManagers.zoomLevelManager

    override val cameraNavigation: CameraNavigation?
        get() = mapManagers.cameraNavigation

    /**
     * Called by CoyoteMapManagersHandler.releaseManagers before the entry is removed. It tears
     * down the map displayers first, then the controller and the alert displayer, and the ?. calls
     * skip either one if it is null.
     */
    fun destroy() {
        mapManagers.destroyMapDisplayers()
        mapViewController?.destroy()
        alertDisplayer?.destroy()
    }

}
