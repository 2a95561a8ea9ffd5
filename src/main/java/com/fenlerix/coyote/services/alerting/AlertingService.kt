/*
 * Deprecated AlertDisplay counterpart of AlertingFacade, with added, updated and removed streams
 * plus the current alert list.
 */
package com.fenlerix.coyote.services.alerting

import io.reactivex.Observable

@Deprecated("use AlertingFacade instead")
interface AlertingService {
    fun observeAddedAlerts(): Observable<AlertDisplay>
    fun observeUpdatedAlerts(): Observable<AlertDisplay>
    fun observeRemovedAlerts(): Observable<AlertDisplay>
    val alerts: List<AlertDisplay>
}
