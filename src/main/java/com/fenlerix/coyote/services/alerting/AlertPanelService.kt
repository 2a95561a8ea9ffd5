package com.fenlerix.coyote.services.alerting

import io.reactivex.Observable

/**
 * The configuration can be read directly or observed through an Observable. Dismissal works on a
 * single alert by id or on everything shown.
 */
interface AlertPanelService {

    /**
     * The last known configuration
     */
    val configuration: AlertDisplayConfiguration

    /**
     * Observable on the AlertDisplayConfiguration
     */
    val configurationObservable: Observable<AlertDisplayConfiguration>

    /**
     * Cancel the current display of informations to the user
     */
    fun hideAll()

    /**
     * Dismiss an alert
     */
    fun dismissAlert(alertId: String)
}
