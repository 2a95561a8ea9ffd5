/*
 * Builds one map instance in its constructor and serves its parts through the MapFeature getters.
 * The init block first initializes the display manager, then creates the gesture source, the view
 * controller and the alert displayer in that order, since the later ones take the earlier. Three
 * getters return fields set here; the rest delegate to the display manager. release() tears
 * everything down and is meant to be the last call on the session.
 */
package app.map2

import android.content.Context
import app.animation4.FloatInterpolator
import callbacks.FilterProvider
import app.concurrent.scheduling.TaskScheduler
import app.dimensions.MapDisplayManager
import app.guidance2.RouteTrafficProvider
import app.map.MapController
import app.map.camera.CameraController
import app.map.camera2.CCPDisplayer
import app.map.controller.MapPresenter
import app.map.display.MapAlertDisplay
import app.map.gestures.MapGestureSource
import app.mapcontrol.MapViewController
import app.mapobjects.MapObjectGenerator
import app.mappopup.MapPopupRenderer
import app.navigation.events.NavigationStateProvider
import app.position.speed.PositionService
import app.routes.listeners.LifecycleListener
import app.touch.TouchGestureStreams
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import app.navigation3.AppComponent
import com.fenlerix.coyote.maps.here.views.alerts.HereMapAlertDisplayer
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.guidance.RouteMode
import com.fenlerix.coyote.maps.views.map.DefaultMapViewController
import com.fenlerix.coyote.services.valrilin.FilterType
import density.CcpDensityService
import map2.MapFeature
import app.scope.KoinComponent
import org.koin.core.component.get
import app.mapobjects.factory.MapObjectFactory

/**
 * A map instance with its gesture dispatcher, view controller and alert displayer.
 */
class MapSession(
    private val context: Context,
    private val screenService: FloatInterpolator,
    private val ccpDensityService: CcpDensityService,
    private val mapComponents: MapDisplayManager
) : MapFeature, KoinComponent {

    /**
     * These are assigned only in init; reading one before its assignment, such as from
     * MapPresenter during construction, throws UninitializedPropertyAccessException.
     */
    lateinit var mapGestureDispatcher: TouchGestureStreams
    lateinit var mapViewController: MapController
    lateinit var mapAlertDisplayer: MapAlertDisplay<*>

    /**
     * This getter and the other delegating ones answer from mapComponents, so they depend on its
     * initialize() having run in init.
     */
    override fun getMapService(): MapPopupRenderer = mapComponents.getMapService()

    override fun getGestureDispatcher(): TouchGestureStreams = mapGestureDispatcher

    override fun getSettingsService(): CCPDisplayer = mapComponents.getSettingsService()

    override fun getHistoryService(): MapAlertDisplay<*> = mapAlertDisplayer

    override fun getViewController(): MapController = mapViewController

    override fun getAlertService(): MapViewController = mapComponents.getAlertService()

    override fun getNavigationService(): CameraController = mapComponents.getNavigationService()

    /**
     * initialize() runs before getAlertService() is called further down, which delegates to
     * mapComponents.
     */
    init {
        mapComponents.initialize()

        // Created before the alert displayer, which receives this same instance.
        mapGestureDispatcher = MapGestureSource(
            get<MapConfigurationService>()
        )

        // This throws ClassCastException if the application is not an AppComponent. MapPresenter
        // gets this session while mapAlertDisplayer is still unset.
        mapViewController = DefaultMapViewController(
            context.applicationContext as AppComponent,
            MapPresenter(
                this,
                get<PositionService>(),
                get<LifecycleListener>(),
                ccpDensityService
            )
        )

        // The untyped get() calls are resolved through Koin from the constructor's parameter
        // types. The object generator's size is the two interpolated values truncated by toInt(),
        // so an interpolated 88.7 would give 88. Two filter trackers are fetched, one for MAP and
        // one for GUIDANCE, and two traffic providers, one for GUIDANCE and one for DETAIL.
        mapAlertDisplayer = HereMapAlertDisplayer(
            context,
            getAlertService(),
            mapGestureDispatcher,
            get(),
            get<MapConfigurationService>(),
            get<SettingsRepositories>().mapSettingsRepository,
            get<TaskScheduler>(),
            get<NavigationStateProvider>(),
            get<FilterProvider>().getTracker(FilterType.MAP),
            get(),
            get(),
            MapObjectGenerator(
                MapObjectFactory(screenService),
                get<BitmapSource>(),
                get(),
                DimensionPair(
                    screenService.interpolate(44.0f).toInt(),
                    screenService.interpolate(30.0f).toInt()
                )
            ),
            get<FilterProvider>().getTracker(FilterType.GUIDANCE),
            get<RouteTrafficProvider>().forRouteMode(RouteMode.GUIDANCE),
            get<RouteTrafficProvider>().forRouteMode(RouteMode.DETAIL)
        )
    }

    /**
     * Destroys the display manager's parts first, then the view controller, then the alert
     * displayer; if one destroy throws, the later ones do not run.
     */
    fun release() {
        mapComponents.destroyAll()
        mapViewController.destroy()
        mapAlertDisplayer.destroy()
    }
}
