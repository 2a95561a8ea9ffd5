/*
 * Emits a Unit overspeed warning every ten seconds after subscription, ignoring any speed or
 * position.
 */
package com.fenlerix.coyote.services.overspeed

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class FakeOverspeedWarningService : OverspeedWarningService {

    override fun observeWarnings(): Observable<Unit> {
        return Observable.interval(10, TimeUnit.SECONDS).map { }
    }

    companion object

}
