/*
 * Turns the alert events of an AlertingFacade into AlertDisplayWrapper objects, each pairing the
 * event with the settings group of the authorization profile found for its poiId, and republishes
 * them through three PublishSubjects. The constructor subscribes once to the facade's active, new,
 * updated and removed alerts, and handles each on an io scheduler thread. currentAlertDisplayById
 * is the shared state: starts and updates write to it, removals take from it, and the alerts
 * property copies it.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.services.alerting.AlertDisplay
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyote.services.alerting.AlertingService
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

import org.slf4j.LoggerFactory

/**
 * An implementation of [AlertingService] which wraps all [AlertEvent] (using [AlertDisplayWrapper]) together with the settings group of their authorization profile.
 */
class DefaultAlertingService(
    alertingFacade: AlertingFacade,
    private val authorizationProfileRepository: AlertAuthorizationProfileRepository
) : AlertingService {
    private val logger = LoggerFactory.getLogger(this::class.java)
    /**
     * Holds the latest wrapper for each event id. It is concurrent because the three subscriptions
     * hand events to separate io workers, and alerts may read it from any caller.
     */
    private val currentAlertDisplayById = ConcurrentHashMap<String, AlertDisplay>()

    /**
     * PublishSubjects emit only to the subscribers present at that moment, so a late subscriber
     * misses earlier events and must read alerts to get the current state.
     */
    private val startedSubject = PublishSubject.create<AlertDisplay>()
    private val updatedSubject = PublishSubject.create<AlertDisplay>()
    private val stoppedSubject = PublishSubject.create<AlertDisplay>()

    init {
        // Alerts already active when the service is built are replayed first, then new ones
        // follow, and all of them go through startAlert.
        Observable.fromIterable(alertingFacade.activeAlerts)
            .mergeWith(alertingFacade.observeNewAlerts())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    startAlert(it)
                },
                {
                    logger.error("Error retrieving started alert events", it)
                }
            )

        alertingFacade.observeUpdatedAlerts()
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // An update for an id that is not held yet is treated as a start, so it is
                    // stored and emitted on the started subject rather than the updated one.
                    if (!currentAlertDisplayById.containsKey(it.id)) {
                        startAlert(it)
                    } else {
                        // The profile is looked up again for the event's current poiId, and the
                        // new wrapper replaces the old one under the same id.
                        val alertDisplay = AlertDisplayWrapper(it, authorizationProfileRepository.getAuthorizationProfile(it.poiId).settingsGroup)
                        currentAlertDisplayById[alertDisplay.id] = alertDisplay
                        updatedSubject.onNext(alertDisplay)
                    }
                }, {
                    logger.error("Error retrieving updated alert events", it)
                }
            )

        alertingFacade.observeRemovedAlerts()
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // remove returns null for an id that is not held, so removing an alert that
                    // was never started emits nothing.
                    currentAlertDisplayById.remove(it.id)?.let { alertDisplay -> stoppedSubject.onNext(alertDisplay) }
                }, {
                    logger.error("Error retrieving stopped alert events", it)
                }
            )
    }

    /**
     * Start a new alert
     */
    private fun startAlert(alertEvent: AlertEvent) {
        val alertDisplay = AlertDisplayWrapper(alertEvent, authorizationProfileRepository.getAuthorizationProfile(alertEvent.poiId).settingsGroup)
        currentAlertDisplayById[alertDisplay.id] = alertDisplay
        startedSubject.onNext(alertDisplay)
    }

    override fun observeAddedAlerts(): Observable<AlertDisplay> = stoppedSubject
    override fun observeUpdatedAlerts(): Observable<AlertDisplay> = updatedSubject
    /**
     * Returns a copy of the map's values at call time, in no guaranteed order.
     */
    override val alerts: List<AlertDisplay> get() = currentAlertDisplayById.values.toList()
    override fun observeRemovedAlerts(): Observable<AlertDisplay> = startedSubject
}
