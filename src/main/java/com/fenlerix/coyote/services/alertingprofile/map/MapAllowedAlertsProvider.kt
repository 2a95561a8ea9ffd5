package com.fenlerix.coyote.services.alertingprofile.map

import io.reactivex.Observable

/**
 * Provide base information about allowed alerts for map display. To enrich data, use [AlertMapProfileRepository]
 */
interface MapAllowedAlertsProvider {
    /**
     * A stream, so subscribers receive the allowed alert list asynchronously rather than by a
     * blocking read.
     */
    val allowedAlerts: Observable<List<Int>>
}
