package com.fenlerix.coyote.services.overspeed

import io.reactivex.Observable

/** A service to observe events of overspeed warnings */
interface OverspeedWarningService {

    /**
     * Each emitted Unit is one warning; the item itself carries no data.
     */
    fun observeWarnings(): Observable<Unit>

}
