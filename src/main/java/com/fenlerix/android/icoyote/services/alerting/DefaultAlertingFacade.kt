/*
 * Mirrors the library's alert lifecycle into a map of wrapped alerts keyed by id. Each change is
 * republished on one of three RxJava subjects: new, updated or removed alerts. The listener
 * registered at construction is the only writer. Starts and unknown updates go through addAlert,
 * stops remove and emit, and a full current-alerts list replaces the whole map. Since these are
 * PublishSubjects, subscribers see only events emitted after they subscribe, and activeAlerts
 * gives the present state.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.app.LibAlertingService
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService
import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.model.AlertEventModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

/**
 * Default [AlertingFacade] implementation.
 */
class DefaultAlertingFacade(libAlertingService: LibAlertingService,
                            private val serverTimeService: ServerTimeService,
                            alertEventPriorityComparator: AlertEventPriorityComparatorInterface) : AlertingFacade {

    /**
     * Alert events associated to their id.
     */
    private val alertEventsById: ConcurrentHashMap<String, AlertEvent> = ConcurrentHashMap()

    private val updatedAlertsSubject: PublishSubject<AlertEvent> = PublishSubject.create()
    private val newAlertsSubject: PublishSubject<AlertEvent> = PublishSubject.create()
    private val stoppedAlertsSubject: PublishSubject<AlertEvent> = PublishSubject.create()

    init {
        libAlertingService.setAlertEventListener(object : AlertEventListener {
            override fun onAlertStarted(model: AlertEventModel?) {
                model?.let { addAlert(it) }
            }

            override fun onAlertStopped(model: AlertEventModel?) {
                model?.let {
                    // Only an alert that was in the map is emitted as removed; a stop for an
                    // unknown id is ignored.
                    val stoppedEvent = alertEventsById.remove(model.id)
                    stoppedEvent?.let { stoppedAlertsSubject.onNext(it) }
                }
            }

            override fun onAlertUpdated(model: AlertEventModel?) {
                model?.let {
                    // An update for an id not yet held is treated as a start and emitted on the
                    // new-alerts stream, not the updated one.
                    if (!alertEventsById.containsKey(it.id)) {
                        addAlert(model)
                    } else {
                        val alertEvent = AlertEventWrapper(model, serverTimeService)
                        alertEventsById[alertEvent.id] = alertEvent
                        updatedAlertsSubject.onNext(alertEvent)
                    }
                }
            }

            // Replaces everything: with A and B held and [B, C] received, A and B are emitted as
            // stopped, then B and C as new.
            override fun onCurrentAlerts(model: MutableList<AlertEventModel>?) {
                model?.let {
                    val currentAlerts = alertEventsById.values.toList()
                    alertEventsById.clear()
                    currentAlerts.forEach { stoppedAlertsSubject.onNext(it) }
                    model.forEach {
                        addAlert(it)
                    }
                }
            }
        })
        libAlertingService.setAlertEventsPriorityComparator(alertEventPriorityComparator)
    }

    private fun addAlert(model: AlertEventModel) {
        val alertEvent = AlertEventWrapper(model, serverTimeService)
        alertEventsById[model.id] = alertEvent
        newAlertsSubject.onNext(alertEvent)
    }

    override fun observeNewAlerts(): Observable<AlertEvent> = newAlertsSubject
    override fun observeUpdatedAlerts(): Observable<AlertEvent> = updatedAlertsSubject
    override fun observeRemovedAlerts(): Observable<AlertEvent> = stoppedAlertsSubject

    /**
     * Returns a copied snapshot of the map's values, so later changes to the map do not alter a
     * list already returned.
     */
    override val activeAlerts: List<AlertEvent> get() = alertEventsById.toList().map { it.second }
    /**
     * Builds a fresh snapshot and scans it in order, so the lookup cost grows with the number of
     * active alerts.
     */
    override fun getAlertById(id: String): AlertEvent? = activeAlerts.firstOrNull { it.id == id }
}
