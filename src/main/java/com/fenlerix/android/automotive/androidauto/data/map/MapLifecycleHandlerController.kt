/*
 * Builds the car map renderer once, at construction, and tears it down in destroy. The init block
 * resets and initializes the map managers handler with the application context. It then wraps a
 * HereMapRenderer, built from the injected services and those managers, in an
 * AndroidAutoMapRenderer. Every visible-area Rect the renderer emits is forwarded into the subject
 * shared through UsableAreaNotifier. destroy signals map destruction before releasing the
 * managers, the business manager and the renderer, and finally clears the field.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import androidx.car.app.CarContext

import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.automotive.androidauto.ui.map.AndroidAutoMapManagersHandler
import com.fenlerix.android.automotive.androidauto.ui.map.AndroidAutoMapRenderer
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.here.services.maplifecycle.HereMapLifecycleNotifierService
import com.fenlerix.coyote.maps.here.services.maprenderer.HereMapRenderer
import com.fenlerix.coyote.maps.here.services.theme.MapThemeService
import com.fenlerix.coyote.maps.services.MapBusinessManager
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.maps.services.maprenderer.MapRenderer
import com.fenlerix.coyote.maps.ui.alerting.AlertOverlayService
import com.fenlerix.coyote.maps.ui.overspeed.OverspeedFlashService
import com.fenlerix.coyote.maps.ui.scout.ScoutOverlayService
import com.fenlerix.coyote.maps.ui.speedpanel.SpeedPanelOverlayService

class MapLifecycleHandlerController(
        private val carContext: CarContext,
        private val usableAreaNotifier: UsableAreaNotifier,
        private val speedPanelOverlayService: SpeedPanelOverlayService,
        private val alertOverlayService: AlertOverlayService,
        private val scoutOverlayService: ScoutOverlayService,
        private val overspeedFlashService: OverspeedFlashService,
        private val mapBusinessManager: MapBusinessManager<*>,
        private val hereMapLifecycleNotifierService: HereMapLifecycleNotifierService,
        private val mapThemeService: MapThemeService,
        private val androidAutoMapManagersHandler: AndroidAutoMapManagersHandler,
        private val mapConfigurationService: MapConfigurationService,
        private val screenService: ScreenService,
        private val mapEngineLifecycleObservable: MapEngineLifecycleObservable
) : AndroidAutoController {


    /**
     * Set only at the end of init and cleared by destroy, so a non-null value means the renderer
     * is live.
     */
    private var mapRenderer: MapRenderer? = null

    init {
        synchronized(this) {
            if(mapRenderer == null) {
                // Releasing before initialize drops any managers the handler still holds, so
                // initialize starts from an empty state.
                androidAutoMapManagersHandler.release()
                androidAutoMapManagersHandler.initialize(carContext.applicationContext)
                // May be null; the safe calls below then skip alert display setup and no-view
                // controller setup.
                val mapManagers = androidAutoMapManagersHandler.getMapManagers()

                val hereMapRenderer = HereMapRenderer(
                    carContext.applicationContext,
                    mapBusinessManager,
                    mapThemeService,
                    mapConfigurationService,
                    mapManagers,
                    hereMapLifecycleNotifierService,
                    speedPanelOverlayService,
                    alertOverlayService,
                    scoutOverlayService,
                    overspeedFlashService,
                    screenService,
                    mapEngineLifecycleObservable
                )
                // The trailing lambda captures mapManagers and initializes the map alert display
                // whenever AndroidAutoMapRenderer invokes it.
                val mapRenderer = AndroidAutoMapRenderer(carContext, hereMapRenderer) {
                    mapManagers?.getAlertDisplayer()?.initializeMapAlertDisplay()
                }
                // Each visible area is pushed into the shared BehaviorSubject, so
                // UsableAreaDispatcher observers always see the most recent Rect.
                mapRenderer.getVisibleAreaObservable().subscribe { rect -> usableAreaNotifier.getUsableAreaSubject().onNext(rect) }
                mapManagers?.getNoViewMapController()?.initialize()
                // The local renderer shadows the field until here; the field is assigned only
                // after every setup step above has run.
                this.mapRenderer = mapRenderer
            }
        }
    }

    override fun destroy() {
        // Listeners hear of the destruction before the managers and renderer they may rely on are
        // released.
        hereMapLifecycleNotifierService.notifyMapDestroyed()
        androidAutoMapManagersHandler.release()
        mapBusinessManager.release(carContext.applicationContext)
        mapRenderer?.destroy()
        mapRenderer = null
    }
}
