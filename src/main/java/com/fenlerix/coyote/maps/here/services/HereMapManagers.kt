/*
 * Builds the Here-specific map managers from services in the application's service repository, and
 * tears them down again. All of the work happens in init: each manager is created once, with its
 * collaborators taken from the repository. The gesture dispatcher and zoom level manager are kept
 * in locals of their concrete Here types so that the same instances can be handed to the alert
 * displayer. The properties can be read through MapManagers but are assigned only here. destroy()
 * forwards to six of the managers.
 */
package com.fenlerix.coyote.maps.here.services

import android.content.Context
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.androidCommons.services.imagehandling.BitmapImageProvider
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.app.MapApplication
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.coyote.maps.here.services.gesture.HereMapGestureListenerDispatcher
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarkerDisplayer
import com.fenlerix.coyote.maps.here.services.zoom.HereMapZoomLevelManager
import com.fenlerix.coyote.maps.here.utils.mappopup.HereMapObjectFactory
import com.fenlerix.coyote.maps.here.views.alerts.HereMapAlertDisplayer
import com.fenlerix.coyote.maps.here.views.camera.HereCameraNavigation
import com.fenlerix.coyote.maps.here.views.ccp.HereCCPDisplayer
import com.fenlerix.coyote.maps.services.MapManagers
import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.mapcontroller.CoyoteMapController
import com.fenlerix.coyote.maps.services.mapupdatemode.MapUpdateModeService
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
import com.fenlerix.coyoteInfrastructure.services.SettingsService
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher

/**
 * Set/Contain all Here Map services.
 *
 * It is also responsible to create and inject all needed dependencies.
 */
class HereMapManagers(private val context: Context) : MapManagers {
    /**
     * The cast requires the application context to be a MapApplication, or construction throws
     * ClassCastException. Every getService call in init goes through this repository, so every
     * requested service must already be registered when this object is built.
     */
    private val serviceRepository: ServiceRepository = (context.applicationContext as MapApplication).mapServiceRepository

    /**
     * Nullable only because the interface declares it so; init assigns a non-null value, and the
     * private setter stops callers outside this class from replacing it.
     */
    override var gestureDispatcher: MapGestureDispatcher? = null
        private set

    /**
     * Like gestureDispatcher, these managers are non-null once init has finished and cannot be
     * reassigned outside this class.
     */
    override var mapViewController: MapViewController? = null
        private set
    override var cameraNavigation: CameraNavigation? = null
        private set
    override var ccpDisplayer: CCPDisplayer? = null
        private set
    override var mapMarkerDisplayer: MapMarkerDisplayer? = null
        private set
    override var zoomLevelManager: MapZoomLevelManager? = null
        private set
    override var alertDisplayer: MapAlertDisplayer<*>? = null
        private set

    init {
        // new gesture listener
        val gestureListenerDispatcher = HereMapGestureListenerDispatcher(
            serviceRepository.getService(MapConfigurationService::class.java))
        // The local keeps the concrete HereMapGestureListenerDispatcher type, because that
        // instance is passed to HereMapAlertDisplayer further down.
        gestureDispatcher = gestureListenerDispatcher

        val positioningService = serviceRepository.getService(PositioningService::class.java)
        val routeDisplayerService = serviceRepository.getService(RouteDisplayerService::class.java)

        // CoyoteMapController receives this object while init is still running. At that moment
        // only gestureDispatcher has been assigned; mapViewController and the managers created
        // after it are still null.
        mapViewController = DefaultMapViewController(
            context.applicationContext as MapApplication,
            CoyoteMapController(this, positioningService, routeDisplayerService))

        // The camera, CCP, marker and zoom managers each receive the same
        // MapLifecycleDispatcherService from the repository.
        cameraNavigation = HereCameraNavigation(
            serviceRepository.getService(SettingsService::class.java),
            serviceRepository.getService(MapConfigurationService::class.java),
            serviceRepository.getService(MapUpdateModeService::class.java),
            serviceRepository.getService(MapLifecycleDispatcherService::class.java))


        // Create 'CCP Displayer'.
        ccpDisplayer = HereCCPDisplayer(
            serviceRepository.getService(MapConfigurationService::class.java),
            serviceRepository.getService(MapLifecycleDispatcherService::class.java),
            context.resources,
            serviceRepository.getService(MapThemeViewModel::class.java)
        )


        // Create 'MapMarker Displayer'.
        mapMarkerDisplayer = HereMapMarkerDisplayer(serviceRepository.getService(MapLifecycleDispatcherService::class.java))


        // Create 'zoom level manager'.
        val zoomLevelMgr = HereMapZoomLevelManager(
            serviceRepository.getService(PositioningService::class.java),
            serviceRepository.getService(MapLifecycleDispatcherService::class.java))
        // zoomLevelMgr keeps the concrete Here type so the same instance can also be passed to the
        // alert displayer.
        zoomLevelManager = zoomLevelMgr

        // Create 'Alerts Displayer'.
        val mapConfigurationService = serviceRepository.getService(MapConfigurationService::class.java)
        // Map settings come from the mapSettingsRepository property of SettingsConfiguration, not
        // from a service of their own.
        val mapSettingsRepository = serviceRepository.getService(SettingsConfiguration::class.java).mapSettingsRepository
        val delayedTaskService = serviceRepository.getService(DelayedTaskService::class.java)
        val navigationStateService = serviceRepository.getService(NavigationStateService::class.java)
        val mapLifecycleDispatcherService = serviceRepository.getService(MapLifecycleDispatcherService::class.java)
        val routeDispatcher = serviceRepository.getService(RouteDispatcher::class.java)
        val aroundAlertServiceProvider = serviceRepository.getService(AroundAlertServiceProvider::class.java)
        val alertLiveZoneCountDispatcher = serviceRepository.getService(AlertLiveZoneCountDispatcher::class.java)
        val countryServerUpdateService = serviceRepository.getService(CountryServerUpdateService::class.java)
        val alertMapProfileRepository = serviceRepository.getService(AlertMapProfileRepository::class.java)
        val alertsEventsFromRouteDispatcher = serviceRepository.getService(AlertsEventsFromRouteDispatcher::class.java)
        val bitmapImageProvider = serviceRepository.getService(BitmapImageProvider::class.java)
        val screenService = serviceRepository.getService(ScreenService::class.java)

        // Create POI map generator service
        val width = screenService.convertDpToPixel(44f).toInt()
        val height = screenService.convertDpToPixel(30f).toInt()
        // The anonymous object returns the width and height captured above, so the size is fixed
        // when this object is constructed.
        val poiMapSizeRequest: PoiMapGenerationRequest.MapObjectSize = object : PoiMapGenerationRequest.MapObjectSize {
            override fun getHeight(): Int {
                return height
            }

            override fun getWidth(): Int {
                return width
            }
        }

        val poiMapObjectFactory = HereMapObjectFactory(context.resources)
        // PoiMapGenerator combines the Here object factory, the bitmap provider, the alert
        // profiles and the fixed size, and is consumed only by the alert displayer.
        val poiMapGenerator: PoiMapGenerator = PoiMapGenerator(poiMapObjectFactory, bitmapImageProvider, alertMapProfileRepository, poiMapSizeRequest)
        // The provider is asked for two around-alert services: the MAP-filtered one fills the
        // aroundAlertService slot of the alert displayer, and the GUIDANCE-filtered one is its
        // last argument.
        val aroundAlertService: AroundAlertService = aroundAlertServiceProvider.getAroundAlertService(FilterType.MAP)
        val guidanceAlertService: AroundAlertService = aroundAlertServiceProvider.getAroundAlertService(FilterType.GUIDANCE)


        // Arguments are positional, so their order must match the HereMapAlertDisplayer
        // constructor exactly, including the two AroundAlertService values, which share a type.
        alertDisplayer = HereMapAlertDisplayer(
            context, zoomLevelMgr, gestureListenerDispatcher,
            mapLifecycleDispatcherService,
            mapConfigurationService,
            mapSettingsRepository,
            delayedTaskService,
            navigationStateService,
            routeDispatcher,
            aroundAlertService,
            alertLiveZoneCountDispatcher,
            countryServerUpdateService, alertMapProfileRepository, poiMapGenerator, alertsEventsFromRouteDispatcher, guidanceAlertService)
    }

    /** Destroy all managers lifecycle. */
    fun destroy() {
        // Safe calls skip any manager that is null. The view controller is destroyed first and the
        // alert displayer last. The properties are not cleared afterwards, so a second call
        // destroys each manager again.
        mapViewController?.destroy()
        cameraNavigation?.destroy()
        ccpDisplayer?.destroy()
        mapMarkerDisplayer?.destroy()
        zoomLevelManager?.destroy()
        alertDisplayer?.destroy()
    }
}
