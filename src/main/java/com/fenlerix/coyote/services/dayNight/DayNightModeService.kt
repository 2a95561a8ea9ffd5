/*
 * Exposes night mode both as a stream of Boolean updates and as a current value.
 */
package com.fenlerix.coyote.services.dayNight

import io.reactivex.Observable

interface DayNightModeService {
    fun observeNightMode(): Observable<Boolean>

    val isNightMode: Boolean
}
