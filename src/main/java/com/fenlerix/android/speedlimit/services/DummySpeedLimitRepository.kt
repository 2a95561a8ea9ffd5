/*
 * Provides a speed limit stream that emits no speed limits and never completes.
 */
package com.fenlerix.android.speedlimit.services

import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.speedlimit.SpeedLimitRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DummySpeedLimitRepository :
    SpeedLimitRepository {
    override fun observeSpeedLimits(): Observable<SpeedLimit> = speedLimitChanges

    // Empty subject
    private val speedLimitChanges: Observable<SpeedLimit> = PublishSubject.create()
}
