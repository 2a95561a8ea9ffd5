/*
 * Maps the provider's enabled flag to route states. True becomes ActiveState and false becomes
 * IdleState, and both are pushed into a BehaviorSubject that starts as IdleState, so a new
 * subscriber gets the latest state at once.
 */
package com.fenlerix.android.speedlimit.services

import android.annotation.SuppressLint
import app.route.state.RouteState
import app.route.state.SpeedLimitServiceInitializer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import schedulers.BackgroundExecutor

/**
 * Subscription to [SpeedLimitProvider] initialization events, and transform
 * them to [RouteState] events.
 */
@SuppressLint("CheckResult")
class DefaultSpeedLimitServiceInitializer(
    speedLimitApiInitializerService: SpeedLimitProvider
) : SpeedLimitServiceInitializer {

    // BehaviorSubject holding last value
    private val stateSubject = BehaviorSubject.createDefault<RouteState>(RouteState.IdleState)

    /**
     * The returned Disposable is not kept, which is why CheckResult is suppressed on the class.
     */
    init {
        speedLimitApiInitializerService.observeEnabled()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        { isSpeedLimitActive ->
                            if (isSpeedLimitActive) {
                                stateSubject.onNext(RouteState.ActiveState)
                            } else {
                                stateSubject.onNext(RouteState.IdleState)
                            }
                        },
                        {
                            // An error ends the upstream subscription, so the subject keeps its
                            // last state and gets no further updates.
                            LogDelegate.debug("Error while checking the availability of Speed Limit feature")
                        }
                )
    }

    /**
     * Returns the subject typed as Observable, so callers observe states rather than push them.
     */
    override fun getState(): Observable<RouteState> {
        return stateSubject
    }


}
