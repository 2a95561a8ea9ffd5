/*
 * Builds the HERE map helpers (camera navigation, CCP displayer, marker displayer, zoom level
 * manager and alert displayer) from services fetched out of the application's service repository,
 * and exposes them through the MapManagers getters. All five fields start as null and only
 * createMapDisplayers fills them, so every getter returns null until that call. The zoom level
 * manager built there is both stored and passed to the alert displayer, so the two hold the same
 * instance. destroyMapDisplayers calls destroy on whatever is stored but leaves the fields set.
 */
package com.fenlerix.coyote.maps.here.services.mapmanagers

import android.content.Context
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.androidCommons.services.imagehandling.BitmapImageProvider
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.app.MapApplication
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarkerDisplayer
import com.fenlerix.coyote.maps.here.services.zoom.HereMapZoomLevelManager
import com.fenlerix.coyote.maps.here.utils.mappopup.HereMapObjectFactory
import com.fenlerix.coyote.maps.here.views.alerts.HereMapAlertDisplayer
import com.fenlerix.coyote.maps.here.views.camera.HereCameraNavigation
import com.fenlerix.coyote.maps.here.views.ccp.HereCCPDisplayer
import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.mapmanagers.MapManagers
import com.fenlerix.coyote.maps.services.mapupdatemode.MapUpdateModeService
import com.fenlerix.coyote.maps.services.marker.MapMarkerDisplayer
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService
import com.fenlerix.coyote.maps.services.route.RouteDispatcher
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager
import com.fenlerix.coyote.maps.views.camera.CameraNavigation
import com.fenlerix.coyote.maps.views.ccp.CCPDisplayer
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerationRequest
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerator
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.valrilin.AlertsEventsFromRouteDispatcher
import com.fenlerix.coyote.services.valrilin.AroundAlertServiceProvider
import com.fenlerix.coyote.services.valrilin.FilterType
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher

/**
 * context supplies the application object and resources, and screenService converts dp sizes for
 * the POI map objects.
 */
class HereMapManagers(private val context: Context, private val screenService: ScreenService) : MapManagers {

    /**
     * Resolved once at construction; the as cast throws ClassCastException when the application
     * object is not a MapApplication.
     */
    private val serviceRepository: ServiceRepository = (context.applicationContext as MapApplication).mapServiceRepository
    /**
     * Each of these five fields stays null until createMapDisplayers assigns it, and the getters
     * below return them unchanged.
     */
    private var cameraNavigation : CameraNavigation? = null
    private var zoomLevelManager: MapZoomLevelManager? = null
    private var markerDisplayer: MapMarkerDisplayer? = null
    private var ccpDisplayer: CCPDisplayer? = null
    private var alertDisplayer : MapAlertDisplayer<*>? = null

    override fun getMarkerDisplayer(): MapMarkerDisplayer? {
        return this.markerDisplayer
    }

    override fun getCcpDisplayer(): CCPDisplayer? {
        return this.ccpDisplayer
    }

    override fun getAlertDisplayer(): MapAlertDisplayer<*>? {
        return this.alertDisplayer
    }

    override fun getZoomLevelManager(): MapZoomLevelManager?{
        return this.zoomLevelManager
    }

    override fun getCameraNavigation(): CameraNavigation? {
        return this.cameraNavigation
    }

    /**
     * Builds a new instance of every helper and overwrites the fields. Call destroyMapDisplayers
     * before calling this again, because only the instances held at that time get destroyed.
     * Services are fetched from the repository by type, once for each helper that needs them.
     */
    fun createMapDisplayers() {
        val mapConfigurationService: MapConfigurationService = serviceRepository.get(MapConfigurationService::class.java)
        val mapSettings: MapSettingsRepository = (serviceRepository.get(SettingsConfiguration::class.java)).mapSettings

        val mapUpdateModeService: MapUpdateModeService = serviceRepository.get(MapUpdateModeService::class.java)
        val mapLifecycleService: MapLifecycleDispatcherService = serviceRepository.get(MapLifecycleDispatcherService::class.java)
        cameraNavigation = HereCameraNavigation(mapSettings, mapConfigurationService, mapUpdateModeService, mapLifecycleService)

        val mapConfigurationService2: MapConfigurationService = serviceRepository.get(MapConfigurationService::class.java)
        val mapLifecycleService2: MapLifecycleDispatcherService = serviceRepository.get(MapLifecycleDispatcherService::class.java)
        val mapThemeViewModel: MapThemeViewModel = serviceRepository.get(MapThemeViewModel::class.java)
        ccpDisplayer = HereCCPDisplayer(mapConfigurationService2, mapLifecycleService2, context.getResources(), mapThemeViewModel)

        val markerLifecycleService: MapLifecycleDispatcherService = serviceRepository.get(MapLifecycleDispatcherService::class.java)
        markerDisplayer = HereMapMarkerDisplayer(markerLifecycleService)

        // zoom level manager
        val positioningService = serviceRepository.get(PositioningService::class.java)
        val zoomLevelLifecycleService = serviceRepository.get(MapLifecycleDispatcherService::class.java)
        // Kept in a local of the concrete HereMapZoomLevelManager type so the same object can go
        // to HereMapAlertDisplayer below as well as into the interface-typed field.
        val hereMapZoomLevelManager = HereMapZoomLevelManager(positioningService, zoomLevelLifecycleService)
        zoomLevelManager = hereMapZoomLevelManager

        // alert manager
        val mapConfigurationServiceAlertManager: MapConfigurationService = serviceRepository.get(MapConfigurationService::class.java)
        val mapSettingsAlertManager: MapSettingsRepository = (serviceRepository.get(SettingsConfiguration::class.java)).mapSettings
        val delayedTaskService = serviceRepository.get(DelayedTaskService::class.java)
        val navigationStateService = serviceRepository.get(NavigationStateService::class.java)
        val mapLifecycleDispatcherService = serviceRepository.get(MapLifecycleDispatcherService::class.java)
        val routeDispatcher = serviceRepository.get(RouteDispatcher::class.java)
        val aroundAlertServiceProvider = serviceRepository.get(AroundAlertServiceProvider::class.java)
        val alertLiveZoneCountDispatcher = serviceRepository.get(AlertLiveZoneCountDispatcher::class.java)
        val countryServerUpdateService = serviceRepository.get(CountryServerUpdateService::class.java)
        val alertMapProfileRepository = serviceRepository.get(AlertMapProfileRepository::class.java)
        val eventsFromRouteService = serviceRepository.get(AlertsEventsFromRouteDispatcher::class.java)
        // The generator gets a HERE map object factory, the bitmap provider, the alert map profile
        // repository and the size object below, which gives icon and anchor sizes in pixels.
        val poiMapGenerator = PoiMapGenerator(
            HereMapObjectFactory(screenService),
            serviceRepository.get(BitmapImageProvider::class.java),
            alertMapProfileRepository,
            object : PoiMapGenerationRequest.MapObjectSize {
                // Both sizes are converted once, when the object is created, and then kept; toInt
                // truncates, so a conversion result of 157.5 px gives 157.
                val iconSize = screenService.dpToPx(60f).toInt()
                val anchorSize = screenService.dpToPx(30f).toInt()

                override fun getIconSize(): Int {
                    return iconSize
                }

                override fun getAnchorSize(): Int {
                    return anchorSize
                }
            }
        )

        // Two separate around-alert services come from the provider, one filtered for MAP and one
        // for GUIDANCE, and both go to the alert displayer.
        val mapAlertService = aroundAlertServiceProvider.getAroundAlertService(FilterType.MAP)
        val guidanceAlertService = aroundAlertServiceProvider.getAroundAlertService(FilterType.GUIDANCE)

        // Takes null as its third argument, and the MAP-filtered service comes before the GUIDANCE
        // one in the argument order.
        alertDisplayer = HereMapAlertDisplayer(
            context, hereMapZoomLevelManager, null,
            mapLifecycleDispatcherService,
            mapConfigurationServiceAlertManager,
            mapSettingsAlertManager,
            delayedTaskService,
            navigationStateService,
            routeDispatcher,
            mapAlertService,
            alertLiveZoneCountDispatcher,
            countryServerUpdateService,
            alertMapProfileRepository,
            poiMapGenerator,
            eventsFromRouteService,
            guidanceAlertService
        )
    }

    /**
     * The safe calls skip any helper that was never created, so this can run before
     * createMapDisplayers. The fields are not cleared, so the getters still return the destroyed
     * instances afterwards.
     */
    fun destroyMapDisplayers() {
        cameraNavigation?.destroy()
        ccpDisplayer?.destroy()
        zoomLevelManager?.destroy()
        markerDisplayer?.destroy()
        alertDisplayer?.destroy()
    }
}
