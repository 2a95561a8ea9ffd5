package com.fenlerix.coyote.speedlimit

import io.reactivex.Observable

/**
 * Allows to listen to the status of the SpeedLimit service.
 */
interface SpeedLimitServiceInitializer {

    /**
     * Reports the status of the speedlimit service.
     */
    fun observeStatus(): Observable<SpeedLimitServiceStatus>
}
