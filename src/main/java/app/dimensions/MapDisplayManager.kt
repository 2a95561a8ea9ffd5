/*
 * Creates and owns five map display components, each built from dependencies resolved through
 * Koin, and exposes them through the AppComponents getters. initialize must run before any getter
 * or destroyAll, because the lateinit fields throw UninitializedPropertyAccessException until they
 * are assigned. destroyAll tears the components down again through those same getters.
 */
package app.dimensions

import android.content.Context
import app.animation4.FloatInterpolator
import app.concurrent.scheduling.TaskScheduler
import app.guidance.icons.GuidanceIconSet
import app.guidance2.RouteTrafficProvider
import app.map.camera.CameraController
import app.map.camera2.CCPDisplayer
import app.map.core.MapLifecycleOwner
import app.map.display.MapAlertDisplay
import app.map.markers2.MarkerController
import map.update.MapUpdateModeNotifier
import app.mapcontrol.MapViewController
import map.controller.MapViewControllerImpl
import app.mapobjects.MapObjectGenerator
import app.mapobjects.factory.MapObjectFactory
import app.mappopup.MapPopupRenderer
import app.navigation.events.NavigationStateProvider
import app.position.speed.PositionService
import app.profiles.ProfileListSource
import app.services.AppComponents
import callbacks.FilterProvider
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.maps.here.views.alerts.HereMapAlertDisplayer
import com.fenlerix.coyote.maps.here.views.camera.HereCameraNavigation
import com.fenlerix.coyote.maps.here.views.ccp.HereCCPDisplayer
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.guidance.RouteMode
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.valrilin.FilterType
import app.scope.KoinComponent
import org.koin.core.component.get

class MapDisplayManager(private val context: Context, private val screenService: FloatInterpolator): AppComponents, KoinComponent {

    /**
     * Each getter returns one lateinit field; for example, getAlertService gives
     * mapZoomLevelManager. initialize and destroyComponents reach the fields through these names,
     * so remapping a getter changes what they use.
     */
    override fun getMapService(): MapPopupRenderer = mapMarkerDisplayer

    override fun getSettingsService(): CCPDisplayer = ccpDisplayer

    override fun getHistoryService(): MapAlertDisplay<*> = mapAlertDisplayer

    override fun getAlertService(): MapViewController = mapZoomLevelManager

    override fun getNavigationService(): CameraController = cameraNavigation

    lateinit var mapZoomLevelManager: MapViewController
    lateinit var cameraNavigation: CameraController
    lateinit var ccpDisplayer: CCPDisplayer
    lateinit var mapMarkerDisplayer: MapPopupRenderer
    lateinit var mapAlertDisplayer: MapAlertDisplay<*>

    fun initialize() {
        cameraNavigation = HereCameraNavigation(
                get<SettingsRepositories>().mapSettingsRepository,
                this.get<MapConfigurationService>(),
                this.get<MapUpdateModeNotifier>(),
                this.get<MapLifecycleOwner>())

        ccpDisplayer = HereCCPDisplayer(
                this.get<MapConfigurationService>(),
                this.get<MapLifecycleOwner>(),
                context.resources,
                this.get<GuidanceIconSet>()
        )

        mapMarkerDisplayer = MarkerController(this.get<MapLifecycleOwner>())

        // This must stay above the HereMapAlertDisplayer construction, which reads this field
        // through alertService.
        mapZoomLevelManager = MapViewControllerImpl(
                this.get<PositionService>(),
                this.get<MapLifecycleOwner>()
        )

        // Each is resolved once and reused. The filter provider yields two trackers, map and
        // guidance, and the profile source goes both to the displayer and to its
        // MapObjectGenerator.
        val filterProvider = this.get<FilterProvider>()
        val poiProfileListSource = this.get<ProfileListSource>()
        val routeTrafficProvider = this.get<RouteTrafficProvider>()

        // The bare this.get() takes its type from the matching constructor parameter. The
        // DimensionPair sizes are screenService.interpolate results truncated by toInt, so 157.9
        // becomes 157. The two route traffic sources are the GUIDANCE-mode one and the DETAIL-mode
        // one.
        mapAlertDisplayer = HereMapAlertDisplayer(
            context,
            alertService,
            null,
            this.get(),
            this.get<MapConfigurationService>(),
            get<SettingsRepositories>().mapSettingsRepository,
            this.get<TaskScheduler>(),
            this.get<NavigationStateProvider>(),
            filterProvider.getTracker(FilterType.MAP),
            this.get<CountryServerUpdateService>(),
            poiProfileListSource,
            MapObjectGenerator(
                    MapObjectFactory(screenService),
                    this.get<BitmapSource>(),
                    poiProfileListSource,
                    DimensionPair(
                        screenService.interpolate(60.0f).toInt(),
                        screenService.interpolate(30.0f).toInt()
                    )
            ),
            filterProvider.getTracker(FilterType.GUIDANCE),
            routeTrafficProvider.forRouteMode(RouteMode.GUIDANCE),
            routeTrafficProvider.forRouteMode(RouteMode.DETAIL)
        )
    }

    /**
     * Components are destroyed in the order navigation, settings, alert, map and history services,
     * so the camera goes first and the alert displayer last. If one destroy throws, the later ones
     * do not run. Nothing stops a second call from destroying them again.
     */
    fun destroyAll() {
        destroyComponents()
    }

    /**
     * It is an AppComponents extension, so each call goes through the overridden getters of this
     * manager.
     */
    private fun AppComponents.destroyComponents() {
        navigationService.destroy()
        settingsService.destroy()
        alertService.destroy()
        mapService.destroy()
        historyService.destroy()
    }

}
