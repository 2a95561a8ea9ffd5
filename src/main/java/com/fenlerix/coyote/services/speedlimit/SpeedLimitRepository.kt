/*
 * Declares a source that streams SpeedLimit values as an RxJava Observable.
 */
package com.fenlerix.coyote.services.speedlimit

import com.fenlerix.coyote.model.speed.SpeedLimit

import io.reactivex.Observable

/** Repository of speed limits */
interface SpeedLimitRepository {

    fun observeSpeedLimits() : Observable<SpeedLimit>

}
