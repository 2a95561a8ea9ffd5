/*
 * Offers start and stop calls and an Observable of the duration until the next maneuver.
 */
package com.fenlerix.coyote.maps.services.tta

import com.fenlerix.utils.commons.Duration

import io.reactivex.Observable

interface DurationToNextManeuverManager {
    fun start()
    fun stop()
    fun observeDuration() : Observable<Duration>
}
