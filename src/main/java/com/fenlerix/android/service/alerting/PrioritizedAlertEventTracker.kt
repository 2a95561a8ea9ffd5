/*
 * Keeps the alerts reported through the library's setAlertEventListener channel, ranked by the
 * supplied comparator, as an id-keyed map of snapshots, and republishes changes on three RxJava
 * subjects. The constructor clears the library's alerts, registers a listener whose callbacks skip
 * null input and delegate to companion handlers, and then installs the comparator. Each handler
 * edits the map before emitting, so a subscriber that calls getCurrent or getById while handling
 * an event already sees the change. The subjects replay nothing, so late subscribers must start
 * from getCurrent.
 */
package com.fenlerix.android.service.alerting

import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.model.AlertEventModel

import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import app.core.AlertingApi
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import alerting.AlertingDataSource

import java.util.concurrent.ConcurrentHashMap

class PrioritizedAlertEventTracker(
        libAlertingService: AlertingApi,
        private val serverTimeService: AlertingDataSource,
        aepci:  AlertEventPriorityComparatorInterface?
): VigilanceAreaCatalog {

    /**
     * Declared before init, so this map and the subjects exist when the listener is registered.
     */
    private val currentsAlertEventById = ConcurrentHashMap<String, VigilanceArea>()
    private val addedSubject = PublishSubject.create<VigilanceArea>()
    private val removedSubject = PublishSubject.create<VigilanceArea>()
    private val updatedSubject = PublishSubject.create<VigilanceArea>()

    init {
        libAlertingService.clearAlerts()

        libAlertingService.setAlertEventListener(object : AlertEventListener {
            override fun onAlertStarted(model: AlertEventModel?) {
                model?.also { handleAlertStarted(this@PrioritizedAlertEventTracker, it) }
            }

            override fun onAlertUpdated(model: AlertEventModel?) {
                model?.also { handleAlertUpdated(this@PrioritizedAlertEventTracker, it) }
            }

            override fun onAlertStopped(model: AlertEventModel?) {
                model?.also { handleAlertStopped(this@PrioritizedAlertEventTracker, it) }
            }

            override fun onCurrentAlerts(alerts: MutableList<AlertEventModel>?) {
                alerts?.also { handleCurrentAlerts(this@PrioritizedAlertEventTracker, it) }
            }
        })

        // Installed after the listener; a null comparator is forwarded unchanged.
        libAlertingService.setAlertEventsPriorityComparator(aepci)
    }

    companion object {
        private fun handleAlertStarted(tracker: PrioritizedAlertEventTracker, eventModel: AlertEventModel) {
            tracker.addAlert(eventModel)
        }

        private fun handleAlertUpdated(tracker: PrioritizedAlertEventTracker, eventModel: AlertEventModel) {
            // An update for an id not tracked yet is handled as a start and emitted on
            // addedSubject.
            if (tracker.currentsAlertEventById.containsKey(eventModel.id)) {
                val snapshot = AlertEventSnapshot(eventModel, tracker.serverTimeService)
                tracker.currentsAlertEventById[snapshot.id] = snapshot
                tracker.updatedSubject.onNext(snapshot)
            } else {
                tracker.addAlert(eventModel)
            }
        }

        private fun handleAlertStopped(tracker: PrioritizedAlertEventTracker, eventModel: AlertEventModel) {
            // Only an id that was tracked produces an event on removedSubject.
            tracker.currentsAlertEventById.remove(eventModel.id)?.also {
                tracker.removedSubject.onNext(it)
            }
        }

        private fun handleCurrentAlerts(tracker: PrioritizedAlertEventTracker, alerts: List<AlertEventModel>) {
            // Replaces the whole set: every tracked alert, including any that are still listed, is
            // emitted on removedSubject, and then each listed alert is added. An empty list leaves
            // the map empty after all removals are emitted.
            val eventsToRemove = tracker.currentsAlertEventById.values.toList()
            tracker.currentsAlertEventById.clear()
            eventsToRemove.forEach { tracker.removedSubject.onNext(it) }

            alerts.forEach { tracker.addAlert(it) }
        }
    }

    private fun addAlert(alertEventModel: AlertEventModel) {
        val snapshot = AlertEventSnapshot(alertEventModel, serverTimeService)
        // A snapshot with the same id overwrites the previous one but is still emitted on
        // addedSubject.
        currentsAlertEventById[alertEventModel.id] = snapshot
        addedSubject.onNext(snapshot)
    }

    override fun getCurrent(): List<VigilanceArea> {
        return currentsAlertEventById.entries.map { it.value }
    }

    override fun getById(id: String): VigilanceArea? {
        // Linear scan over a fresh copy of the values, matching each snapshot's own id rather than
        // the map key; returns null when nothing matches.
        return getCurrent().firstOrNull {
            it.id == id
        }
    }

    override fun observeUpdates(): Observable<VigilanceArea> {
        return addedSubject
    }

    override fun observeEntered(): Observable<VigilanceArea> {
        return updatedSubject
    }

    override fun observeLeft(): Observable<VigilanceArea> {
        return removedSubject
    }
}
