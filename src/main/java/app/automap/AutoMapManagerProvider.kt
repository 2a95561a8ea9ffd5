/*
 * Creates the car map facade when given a context and hands it out as the current component. It
 * passes itself to the facade as the FeatureModule, so the controller inside can later look up the
 * component. release releases the facade and clears it, and after that getComponent returns null
 * until the next initialize.
 */
package app.automap

import android.content.Context
import app.animation4.FloatInterpolator
import app.dimensions.MapDisplayManager
import app.map.core.MapController as MapEngineLifecycleObservable
import app.map.core.MapLifecycleOwner
import app.map.type.MapTypeSource
import app.position.speed.PositionService
import app.routes.listeners.LifecycleListener
import density.CcpDensityService
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import io.reactivex.subjects.BehaviorSubject

class AutoMapManagerProvider(
    private val positioningService: PositionService,
    private val routeDisplayerService: LifecycleListener,
    private val ccpDensityService: CcpDensityService,
    private val screenService: FloatInterpolator,
    private val mapEngineLifecycleObservable: MapEngineLifecycleObservable,
    private val mapConfigurationService: MapConfigurationService,
    private val mapLifecycleDispatcherService: MapLifecycleOwner,
    private val mapTypeDispatcher: MapTypeSource
) : FeatureModule {

    private var controller: AutoMapManagerFacade? = null
    /**
     * A BehaviorSubject replays the latest component to each new subscriber.
     */
    private val controllerSubject: BehaviorSubject<FeatureComponent> = BehaviorSubject.create()

    override fun initialize(context: Context) {
        // Each call builds a new facade with a fresh MapDisplayManager made from the given
        // context.
        val newController =
            AutoMapManagerFacade(
                positioningService,
                routeDisplayerService,
                ccpDensityService,
                MapDisplayManager(context, screenService),
                mapEngineLifecycleObservable,
                mapConfigurationService,
                mapLifecycleDispatcherService,
                this, mapTypeDispatcher
            )
        // The new controller is published to the subject before it is stored in the field.
        controllerSubject.onNext(newController)
        controller = newController
    }

    override fun release() {
        controller?.release()
        controller = null
    }

    /**
     * Returns null before initialize and after release.
     */
    override fun getComponent(): FeatureComponent? {
        return controller
    }
}
