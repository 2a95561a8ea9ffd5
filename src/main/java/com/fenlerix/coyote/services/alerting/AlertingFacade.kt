/*
 * Streams of new, updated and removed AlertEvents, plus a lookup by id that may return null.
 */
package com.fenlerix.coyote.services.alerting

import io.reactivex.Observable

interface AlertingFacade {
    fun observeNewAlerts(): Observable<AlertEvent>
    fun observeUpdatedAlerts(): Observable<AlertEvent>
    fun observeRemovedAlerts(): Observable<AlertEvent>
    fun getAlertById(id: String): AlertEvent?
    val activeAlerts: List<AlertEvent>
}
