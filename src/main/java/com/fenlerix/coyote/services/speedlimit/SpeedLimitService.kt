/*
 * Declares a service streaming SpeedLimit values through an RxJava Observable.
 */
package com.fenlerix.coyote.services.speedlimit

import com.fenlerix.coyote.model.speed.SpeedLimit

import io.reactivex.Observable

/** Service of speed limits */
interface SpeedLimitService {

    fun observeSpeedLimits(): Observable<SpeedLimit>

}
