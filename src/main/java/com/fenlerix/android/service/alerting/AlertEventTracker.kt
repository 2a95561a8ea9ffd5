/*
 * Mirrors the alerting library's full alert set as a map of snapshots keyed by id, and republishes
 * each change on three RxJava subjects. The constructor registers one listener through
 * setAllAlertEventListener. Each callback drops null input and hands off to a companion handler,
 * which edits the map first and then emits. getCurrent reads the map. The observe methods expose
 * the subjects, which deliver only events raised after a caller subscribes.
 */
package com.fenlerix.android.service.alerting

import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.model.AlertEventModel

import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaSource
import app.core.AlertingApi
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import alerting.AlertingDataSource

import java.util.concurrent.ConcurrentHashMap

class AlertEventTracker(
        libAlertingService: AlertingApi,
        private val serverTimeService: AlertingDataSource
): VigilanceAreaSource {

    /**
     * Holds the latest snapshot per id; ConcurrentHashMap lets getCurrent iterate while library
     * callbacks modify it without throwing ConcurrentModificationException.
     */
    private val currentsAlertEventById = ConcurrentHashMap<String, VigilanceArea>()
    private val addedSubject = PublishSubject.create<VigilanceArea>()
    private val removedSubject = PublishSubject.create<VigilanceArea>()
    private val updatedSubject = PublishSubject.create<VigilanceArea>()

    /**
     * The map and subjects are declared above this block, so they are initialised before the
     * listener can deliver any callback.
     */
    init {
        libAlertingService.setAllAlertEventListener(object : AlertEventListener {
            override fun onAlertStarted(model: AlertEventModel?) {
                model?.also { handleAlertStarted(this@AlertEventTracker, it) }
            }

            override fun onAlertUpdated(model: AlertEventModel?) {
                model?.also { handleAlertUpdated(this@AlertEventTracker, it) }
            }

            override fun onAlertStopped(model: AlertEventModel?) {
                model?.also { handleAlertStopped(this@AlertEventTracker, it) }
            }

            override fun onCurrentAlerts(alerts: MutableList<AlertEventModel>?) {
                alerts?.also { handleCurrentAlerts(this@AlertEventTracker, it) }
            }
        })
    }

    companion object {
        private fun handleAlertStarted(tracker: AlertEventTracker, eventModel: AlertEventModel) {
            tracker.addAlert(eventModel)
        }

        private fun handleAlertUpdated(tracker: AlertEventTracker, eventModel: AlertEventModel) {
            // An update for an id not yet tracked is handled as a start and emitted on the added
            // stream, not the updated one.
            if (tracker.currentsAlertEventById.containsKey(eventModel.id)) {
                val snapshot = AlertEventSnapshot(eventModel, tracker.serverTimeService)
                tracker.currentsAlertEventById[snapshot.id] = snapshot
                tracker.updatedSubject.onNext(snapshot)
            } else {
                tracker.addAlert(eventModel)
            }
        }

        private fun handleAlertStopped(tracker: AlertEventTracker, eventModel: AlertEventModel) {
            // remove returns null for an unknown id, so stopping an untracked alert emits nothing.
            tracker.currentsAlertEventById.remove(eventModel.id)?.also {
                tracker.removedSubject.onNext(it)
            }
        }

        private fun handleCurrentAlerts(tracker: AlertEventTracker, alerts: List<AlertEventModel>) {
            // Full replacement: every tracked alert is reported as left, even one still present,
            // and then each listed alert is added. For example, tracked {A,B} with current [B,C]
            // emits left A, left B, entered B, entered C. Values are copied before clear so they
            // can still be emitted.
            val eventsToRemove = tracker.currentsAlertEventById.values.toList()
            tracker.currentsAlertEventById.clear()
            eventsToRemove.forEach { tracker.removedSubject.onNext(it) }

            alerts.forEach { tracker.addAlert(it) }
        }
    }

    private fun addAlert(alertEventModel: AlertEventModel) {
        val snapshot = AlertEventSnapshot(alertEventModel, serverTimeService)
        // An existing entry with the same id is overwritten, yet the snapshot is still emitted on
        // the added stream.
        currentsAlertEventById[alertEventModel.id] = snapshot
        addedSubject.onNext(snapshot)
    }

    override fun getCurrent(): List<VigilanceArea> {
        return currentsAlertEventById.entries.map { it.value }
    }

    override fun observeUpdates(): Observable<VigilanceArea> {
        // observeUpdates emits updates to alerts already tracked, while observeEntered emits newly
        // added alerts.
        return updatedSubject
    }

    override fun observeEntered(): Observable<VigilanceArea> {
        return addedSubject
    }

    override fun observeLeft(): Observable<VigilanceArea> {
        return removedSubject
    }
}
