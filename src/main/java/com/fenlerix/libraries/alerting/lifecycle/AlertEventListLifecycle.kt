package com.fenlerix.libraries.alerting.lifecycle

import com.fenlerix.libraries.alerting.model.AlertEventModel
import io.reactivex.Observable

/**
 * A service providing a list of currently visible alerts and
 * giving start/end/update lifecycle information for each alert.
 *
 * @see [AlertEventListLifecycleDefault]
 */
interface AlertEventListLifecycle {
    /**
     * Returns a list of currently displayed alerts. The outer subject will publish
     * when an alert is added or removed, the inner subject will publish whenever
     * an alert is updated.
     *
     * @return a [Subject] of a list of alert [Subject]s
     */
    fun currentAlertEvent(): Observable<List<Observable<AlertEventModel>>>

    /**
     * Returns an alert [Subject] that will be emitted when a new alert is displayed.
     *
     * @return an alert [Subject]
     */
    fun startedAlertEvent(): Observable<Observable<AlertEventModel>>
}
