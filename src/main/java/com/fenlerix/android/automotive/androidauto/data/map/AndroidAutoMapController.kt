/*
 * Builds the car map rendering stack once, when the controller is constructed, and tears it down
 * in destroy. Construction first initializes the feature module. It then hands the module's
 * component, the overlays and the map collaborators to a MapRenderer, wraps that renderer in an
 * AutoMapSurfaceController and relays the surface's visible area to the usable-area subject. The
 * surface controller and the visible-area subscription are the only state kept. destroy releases
 * the module and overlays before it destroys the surface controller and disposes the subscription.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import android.graphics.Rect
import androidx.car.app.CarContext
import app.animation4.FloatInterpolator
import app.automap.AutoMapSurfaceController
import app.automap.FeatureModule
import app.map.core.MapController as MapEngineLifecycleObservable
import app.lifecycle.startable.StartableRegistry
import app.map.listener2.MapLayerController2
import app.map.render.MapRenderer
import map2.MapComponent
import app.overlay2.OverlayHandle
import app.surface.ViewportSurface
import app.view.Renderer
import viewport.ViewportRenderer
import com.fenlerix.android.app.alerting.ActionDispatcher
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import io.reactivex.disposables.Disposable
import positioning.PositioningProvider

class AndroidAutoMapController(
    private val carContext: CarContext,
    private val usableAreaNotifier: MapAreaSubject,
    private val speedPanelOverlayService: OverlayHandle,
    private val alertOverlayService: ViewportSurface,
    private val scoutOverlayService: ViewportRenderer,
    private val overspeedFlashService: Renderer,
    private val mapBusinessManager: MapComponent<*>,
    private val hereMapLifecycleNotifierService: PositioningProvider,
    private val mapThemeService: MapLayerController2,
    private val androidAutoMapManagersHandler: FeatureModule,
    private val mapConfigurationService: MapConfigurationService,
    private val screenService: FloatInterpolator,
    private val mapEngineLifecycleObservable: MapEngineLifecycleObservable
) : Destroyable {

    private var surfaceController: AutoMapSurfaceController? = null
    private var disposable: Disposable? = null

    /**
     * Both fields are set to null, so a second call skips the surface controller and the
     * subscription but repeats the release and destroy calls above them.
     */
    override fun destroy() {
        androidAutoMapManagersHandler.release()
        speedPanelOverlayService.destroy()
        alertOverlayService.destroy()
        scoutOverlayService.destroy()
        overspeedFlashService.destroy()
        // The map component's release (CoyoteHereManager tears the engine down in onStart).
        (mapBusinessManager as? StartableRegistry.StartListener)?.onStart()
        surfaceController?.destroy()
        surfaceController = null

        disposable?.dispose()
        disposable = null
    }

    init {
        synchronized(this) {
            if (surfaceController == null) {
                // The module is released before it is initialized with the application context;
                // this is the same release that destroy performs.
                androidAutoMapManagersHandler.release()
                androidAutoMapManagersHandler.initialize(carContext.applicationContext)
                val featureComponent = androidAutoMapManagersHandler.component
                val mapRenderer = MapRenderer(
                    carContext.applicationContext,
                    mapBusinessManager,
                    mapThemeService,
                    mapConfigurationService,
                    featureComponent,
                    hereMapLifecycleNotifierService,
                    speedPanelOverlayService,
                    alertOverlayService,
                    scoutOverlayService,
                    overspeedFlashService,
                    screenService,
                    mapEngineLifecycleObservable
                )

                val surfaceController = AutoMapSurfaceController(
                    carContext, mapRenderer, MapLifecycleCallback1(featureComponent)
                )

                // Each non-null value is cast to Rect and pushed into usableAreaNotifier's
                // mapAreaSubject, so its listeners follow the surface's visible area; a null value
                // is dropped.
                disposable = surfaceController.visibleArea.subscribe(
                    ActionDispatcher({ value: Any? ->
                        (value as Rect?)?.let { usableAreaNotifier.mapAreaSubject.onNext(it) }
                    }, 3)
                )

                // The navigator is started only when both the component and its navigator are
                // present.
                featureComponent?.navigator?.onStart()
                // The local controller is stored in the field only after its subscription and the
                // navigator start are set up.
                this.surfaceController = surfaceController
            }
        }
    }
}
