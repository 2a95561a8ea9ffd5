/*
 * Turns GPS state changes into a stream of empty ticks. When the state newly becomes LOST, a
 * one-second interval on the background scheduler pushes Unit into positionSubject. When the state
 * changes to anything else, that interval is disposed. Subscribers get only ticks emitted after
 * they subscribe.
 */
package com.fenlerix.coyote.maps.here.services.positioning

import com.fenlerix.androidCommons.services.GpsStateService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import log.LogDelegate
import schedulers.BackgroundExecutor
import com.fenlerix.libraries.common.Duration

class HerePositionExtrapolator(gpsStateService: GpsStateService) : GpsStateService.GpsStateListener,
    PositionSource {

    override fun onEnabledChanged(enabled: Boolean) {
        //not used
    }

    /**
     * Starts as UNKNOWN, so a first report of LOST counts as a change and starts the ticks.
     */
    private var lastGpsState = GpsStateService.GpsState.UNKNOWN
    private var extrapolationSubscription: Disposable? = null

    val positionSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        gpsStateService.addGpsStateListener(this)
    }

    override fun onGpsStateChanged(state: GpsStateService.GpsState) {
        // Because the previous state must differ, repeated LOST reports never start a second
        // interval.
        if (lastGpsState != state && state == GpsStateService.GpsState.LOST) {
            val scheduler = BackgroundExecutor.scheduler()
            // While the GPS signal is lost, emit an extrapolation tick every second
            extrapolationSubscription = Observable.interval(Duration.fromS(1L).totalMs, TimeUnit.MILLISECONDS).subscribeOn(scheduler).subscribe {
                LogDelegate.info("Extrapolation is ON")
                positionSubject.onNext(Unit)
            }
        } else if (lastGpsState != state && state != GpsStateService.GpsState.LOST) {
            LogDelegate.info("Extrapolation is OFF")
            extrapolationSubscription?.dispose()
        }
        // Recorded after both branches, so the next call compares against this state.
        lastGpsState = state
    }

    fun getPositionUpdates(): Observable<Unit> {
        return positionSubject
    }

}
