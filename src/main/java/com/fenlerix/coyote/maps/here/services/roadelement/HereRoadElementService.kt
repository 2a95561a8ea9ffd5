/*
 * Tracks the road element under the current position and publishes it as TunnelInfo through a
 * PublishSubject, while keeping the latest value for getCurrentState. The HERE PositioningManager
 * delivers position updates, and each one is handed to a background scheduler that calls
 * updateRoadElement. The listener is registered only while speedLimitActive is true and the map is
 * ready. The route state stream turns the flag on in idle state and off in active state, and map
 * engine lifecycle events register or remove the listener. The companion functions take the
 * service as an argument and hold the register, unregister and flag logic.
 */
package com.fenlerix.coyote.maps.here.services.roadelement

import mapengine.AlertRouteProvider
import android.annotation.SuppressLint
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.here.android.mpa.common.GeoPosition
import com.here.android.mpa.common.MapEngine
import com.here.android.mpa.common.PositioningManager
import com.here.android.mpa.common.RoadElement
import schedulers.BackgroundExecutor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Objects
import app.map.core.MapController
import app.position.speed.PositionStateSource
import app.positioning.model.RoadElementWrapper
import app.route.state.RouteState
import app.route.state.SpeedLimitServiceInitializer
import app.tunnel.TunnelInfo
import app.tunnel.UnknownTunnel

@SuppressLint("CheckResult")
class HereRoadElementService(speedLimitServiceInitializer: SpeedLimitServiceInitializer, private val mapEngineLifecycleObservable: MapController):
    PositionStateSource {
    /**
     * Last road element seen; it is null until the first update or whenever positioning reports
     * none.
     */
    private var roadElement: RoadElement? = null
    private var speedLimitActive: Boolean = false
    /**
     * Starts as UNKNOWN, so getCurrentState returns UNKNOWN before any update.
     */
    private var roadElementState: TunnelInfo = UnknownTunnel.UNKNOWN
    /**
     * A PublishSubject replays nothing, so a late subscriber has to read getCurrentState for the
     * current value.
     */
    private val speedLimitsSubject = PublishSubject.create<TunnelInfo>()

    override fun getCurrentState(): TunnelInfo {
        return roadElementState
    }

    override fun getStateStream(): Observable<TunnelInfo> {
        return speedLimitsSubject
    }

    fun updateRoadElement() {
        val lastRoadElement = PositioningManager.getInstance().roadElement
        // Publish only when the current road element differs from the last one
        if (lastRoadElement != roadElement) {
            roadElement = lastRoadElement
            // A null road element maps to UNKNOWN, and because null equals null, repeated nulls
            // publish UNKNOWN only once.
            roadElementState = roadElement?.let { RoadElementWrapper(it) } ?: UnknownTunnel.UNKNOWN

            speedLimitsSubject.onNext(roadElementState)
        }
    }

    /**
     * This instance holds the listener, which keeps the weakly referenced listener alive. It is
     * declared before init because init may register it.
     */
    private val positionListener = object : PositioningManager.OnPositionChangedListener {
        override fun onPositionFixChanged(locationMethod: PositioningManager.LocationMethod, locationStatus: PositioningManager.LocationStatus) {}

        override fun onPositionUpdated(locationMethod: PositioningManager.LocationMethod, geoPosition: GeoPosition, relative: Boolean) {
            // Moves the lookup off the positioning callback thread, with each update scheduled
            // separately.
            BackgroundExecutor.scheduler().scheduleDirect { updateRoadElement() }
        }
    }

    init {
        // When the engine becomes ready, the listener is registered, subject to the flag and
        // readiness checks. Both unregister and engine errors remove it.
        mapEngineLifecycleObservable.attach(object : AlertRouteProvider {
            override fun unregister() {
                unregisterPositionListener(this@HereRoadElementService)
            }

            override fun registerNavigationListener() {
                registerPositionListener(this@HereRoadElementService)
            }

            override fun onMapEngineError(error: MapEngineError) {
                unregisterPositionListener(this@HereRoadElementService)
            }
        })
        // IdleState sets the flag before registering because registerPositionListener checks it,
        // and any other state leaves registration unchanged.
        speedLimitServiceInitializer.getState().subscribe { state : RouteState ->
            when (state) {
                RouteState.IdleState -> {
                    setSpeedLimitActive(this, true)
                    registerPositionListener(this)
                }
                RouteState.ActiveState -> {
                    setSpeedLimitActive(this, false)
                    unregisterPositionListener(this)

                }
                else -> {}
            }
        }
    }

    companion object {

        fun registerPositionListener(hereSpeedLimitService: HereRoadElementService) {
            if (hereSpeedLimitService.speedLimitActive && hereSpeedLimitService.mapEngineLifecycleObservable.isMapReady()) {
                // The positioning manager only holds a weak reference to the listener
                PositioningManager.getInstance().addListener(WeakReference(hereSpeedLimitService.positionListener))
            }
        }

        fun unregisterPositionListener(hereSpeedLimitService: HereRoadElementService) {
            Objects.requireNonNull(hereSpeedLimitService)
            // Removal is skipped while the map engine is not initialized, so an early call does
            // nothing.
            if (MapEngine.isInitialized()) {
                PositioningManager.getInstance().removeListener(hereSpeedLimitService.positionListener)
            }
        }

        fun setSpeedLimitActive(speedLimitService: HereRoadElementService, speedLimitActive: Boolean) {
            speedLimitService.speedLimitActive = speedLimitActive
        }
    }


}
