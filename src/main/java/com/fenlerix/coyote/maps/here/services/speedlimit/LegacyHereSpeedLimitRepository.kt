/*
 * Publishes the speed limit of the road under the current position as an Rx stream of SpeedLimit
 * values. A route-state stream drives it: IdleState calls start, which attaches the repository to
 * the map controller once, and ActiveState calls stop, which detaches it and removes the raw
 * position observer. runTask registers for raw positions, and each onPosition reads the HERE road
 * element and pushes a SpeedLimit into a BehaviorSubject that speedLimits exposes. A map engine
 * error or a service stop undoes both registrations, without touching the started flag.
 */
package com.fenlerix.coyote.maps.here.services.speedlimit

import android.annotation.SuppressLint
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.here.android.mpa.common.PositioningManager
import app.measure.Speed2
import app.map.core.MapController
import app.position.speed.PositionObserver
import app.position.speed.PositionService
import app.positioning.model.RoadElementWrapper
import app.route.state.RouteState
import app.route.state.SpeedLimitServiceInitializer
import repository.GeoContentRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import schedulers.BackgroundExecutor
import service.BaseService

@SuppressLint("CheckResult")
class LegacyHereSpeedLimitRepository(private val positioningService: PositionService, private val mapEngineLifecycleObservable: MapController, speedLimitServiceInitializer: SpeedLimitServiceInitializer): BaseService(), PositionObserver, GeoContentRepository {


    /**
     * Only start checks this flag, so repeated IdleState signals attach just once. Stop runs every
     * time and clears the flag.
     */
    private var started = false
    /**
     * Undoes both registrations: the map controller attachment from start and the raw position
     * observer from runTask.
     */
    override fun onServiceStopped() {
        mapEngineLifecycleObservable.detach(this)
        positioningService.removeRawObserver(this)
    }

    override fun onMapEngineError(mapError: MapEngineError) {
            mapEngineLifecycleObservable.detach(this)
            positioningService.removeRawObserver(this)
    }

    override fun runTask() {
        positioningService.addRawObserver(this)
    }

    /**
     * Seeded with an unknown SpeedLimit, so a new subscriber gets a value at once, before any
     * position arrives; after that, subscribers get the latest published limit.
     */
    private val speedLimitSubject: BehaviorSubject<SpeedLimit> = BehaviorSubject.createDefault<SpeedLimit>(
        SpeedLimit())
    private val speedLimitStream = speedLimitSubject

    // Publishes the current road's speed limit rounded to whole km/h, or an unknown limit off-road
    override fun onPosition(position: DynamicMapPosition) {
        // The limit comes from the HERE positioning singleton's matched road, not from the
        // position argument; a null road element falls through to the default unknown SpeedLimit.
        val speedLimitFromService = PositioningManager.getInstance().roadElement
            ?.let {
                // For example, a road limit of 13.89 m/s converts to about 50.0 km/h and is
                // rounded to 50, so the stream carries whole km/h values.
                val speedLimit = Speed2.fromMetersPerSecond(RoadElementWrapper(it).getSpeedLimit4().toDouble()).roundedKilometersPerHour
                SpeedLimit(Speed2.fromKilometersPerHour(speedLimit.toDouble()), speedLimitState = SpeedLimit.State.KNOWN)
            } ?: SpeedLimit()
        speedLimitSubject.onNext(speedLimitFromService)
    }

    /**
     * Exposes the subject directly, so subscribers see every value onNext pushes, including the
     * unknown ones.
     */
    override val speedLimits: Observable<SpeedLimit>
        get() = speedLimitStream

    init {
        // Starts or stops following the map engine as the feature's state changes
        speedLimitServiceInitializer.getState().observeOn(BackgroundExecutor.scheduler()).
            subscribe(
                {
                    // Only IdleState and ActiveState act; any other route state leaves the current
                    // registrations as they are.
                    if (it == RouteState.IdleState) {
                        start(
                            this
                        )
                    } else if (it == RouteState.ActiveState) {
                        stop(
                            this
                        )
                    }
                }, {
                        LogDelegate.logWarning("Error while checking the availability of SpeedLimit feature", it)
                })
    }

    companion object {
        @JvmStatic
        fun start(repository: LegacyHereSpeedLimitRepository) {
            if (!repository.started) {
                repository.started = true
                // Only the map controller attachment happens here; the raw position observer is
                // added in runTask.
                repository.mapEngineLifecycleObservable.attach(repository)
                LogDelegate.info("LegacyHereSpeedLimitService started")
            }
        }

        @JvmStatic
        fun stop(repository: LegacyHereSpeedLimitRepository) {
            // Runs whether or not start ran before, and always resets the flag so the next
            // IdleState can attach again.
            repository.mapEngineLifecycleObservable.detach(repository)
            repository.positioningService.removeRawObserver(repository)
            repository.started = false
            LogDelegate.info("LegacyHereSpeedLimitService stopped")
        }
    }
}
