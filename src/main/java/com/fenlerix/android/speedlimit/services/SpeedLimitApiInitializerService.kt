package com.fenlerix.android.speedlimit.services

import io.reactivex.Observable

/**
 * Handle initialization of [SpeedLimitService] using dependency to [GeoContent] module.
 */
interface SpeedLimitApiInitializerService {
    /**
     * Whether the latest configuration enables the speed limit API.
     */
    fun observeEnabled(): Observable<Boolean>
    /**
     * Start and stop results of the speed limit API.
     */
    fun observeStatus(): Observable<DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent>
}
