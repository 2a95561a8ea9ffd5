package app.route.state

import io.reactivex.Observable

/**
 * Tells whether the speed-limit service runs: ActiveState while it is enabled, IdleState otherwise.
 */
interface SpeedLimitServiceInitializer {

    fun getState(): Observable<RouteState>
}
