/*
 * An AlertPanelService that does nothing: hideAll and dismissAlert have empty bodies, and both
 * configuration getters return null.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.services.alerting.AlertDisplayConfiguration
import com.fenlerix.coyote.services.alerting.AlertPanelService

import io.reactivex.Observable

class FakeAlertPanelService : AlertPanelService {
    override fun hideAll() {
    }

    override fun dismissAlert(alertEventId: String) {
    }

    override fun getConfiguration(): AlertDisplayConfiguration? {
        return null
    }

    /**
     * Callers get null rather than an empty Observable, so they must handle null before
     * subscribing.
     */
    override fun getConfigurationObservable(): Observable<AlertDisplayConfiguration>? {
        return null
    }
}
