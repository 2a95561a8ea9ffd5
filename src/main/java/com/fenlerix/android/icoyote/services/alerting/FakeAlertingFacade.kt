/*
 * An AlertingFacade that supplies no alerts: the two lookup methods throw NullPointerException on
 * every call, and the three observe methods return null.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertingFacade

import io.reactivex.Observable

class FakeAlertingFacade : AlertingFacade {
    /**
     * Throws instead of returning an empty list, so any caller that reads activeAlerts fails.
     */
    override fun getActiveAlerts(): MutableList<AlertEvent> {
        throw NullPointerException()
    }

    override fun getAlertById(id: String): AlertEvent? {
        throw NullPointerException()
    }

    override fun observeNewAlerts(): Observable<AlertEvent>? {
        return null
    }

    override fun observeUpdatedAlerts(): Observable<AlertEvent>? {
        return null
    }

    override fun observeRemovedAlerts(): Observable<AlertEvent>? {
        return null
    }
}
