/*
 * Turns the API's alert listener callbacks into reactive streams, keeping one BehaviorSubject per
 * alert id. A start creates the alert's subject, republishes the list of subjects and announces
 * the new one. Updates push to the existing subject, and a stop pushes a final value, completes
 * the subject, removes it and republishes the list. A snapshot of current alerts is reconciled
 * against the map: new ids are started, known ids are updated, and missing ones are stopped
 * silently.
 */
package com.fenlerix.libraries.alerting.lifecycle.impl

import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.Api
import com.fenlerix.libraries.alerting.lifecycle.AlertEventListLifecycle
import com.fenlerix.libraries.alerting.model.AlertEventModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class AlertEventListLifecycleDefault(api: Api) : AlertEventListLifecycle, AlertEventListener {
    /**
     * Insertion-ordered map from alert id to its subject; its values are what the list stream
     * publishes.
     */
    private val listAlertEvent = mutableMapOf<String, BehaviorSubject<AlertEventModel>>()
    private val currentAlertEventSubject: Subject<List<Observable<AlertEventModel>>> = BehaviorSubject.create()
    private val startedAlertEventSubject: Subject<Observable<AlertEventModel>> = BehaviorSubject.create()

    init {
        api.setAlertEventListener(this)
    }

    /**
     * Completes and drops an alert without pushing a final value; a snapshot that no longer
     * reports the alert triggers this.
     */
    private fun onAlertStoppedWithoutEmit(alertEvent: AlertEventModel?) {
        alertEvent?.let {alert ->
            listAlertEvent[alert.id]?.onComplete()
            listAlertEvent.remove(alert.id)
            currentAlertEventSubject.onNext(listAlertEvent.values.toList())
        }
    }

    //region AlertEventListener
    override fun onAlertStarted(alertEvent: AlertEventModel?) {
        alertEvent?.let { alert ->
            val subject = BehaviorSubject.createDefault( alert )
            listAlertEvent[ alert.id ] = subject
            currentAlertEventSubject.onNext(listAlertEvent.values.toList())
            // The list is published before the start event, so a subscriber reacting to the start
            // already finds the alert in the list.
            startedAlertEventSubject.onNext(subject)
        }
    }

    override fun onAlertStopped(alertEvent: AlertEventModel?) {
        alertEvent?.let { alert ->
            listAlertEvent[ alert.id ]?.onNext(alert)
            listAlertEvent[ alert.id ]?.onComplete()
            listAlertEvent.remove( alert.id )
            currentAlertEventSubject.onNext(listAlertEvent.values.toList())
        }
    }

    override fun onAlertUpdated(alertEvent: AlertEventModel?) {
        // Updates for ids not in the map are ignored.
        alertEvent?.let { alert ->
            listAlertEvent[ alert.id ]?.onNext(alert)
        }
    }

    override fun onCurrentAlerts(alertEvent: MutableList<AlertEventModel>?) {
        if (alertEvent == null) return
        // Working copy of the map: ids still left in it after the loop were not reported and are
        // stopped.
        val mutMap = listAlertEvent.toMutableMap()
        alertEvent.forEach { alert ->
            if( mutMap.containsKey(alert.id) ) {
                onAlertUpdated(alert)
                mutMap.remove(alert.id)
            } else {
                onAlertStarted(alert)
            }
        }
        // alerts no longer reported are stopped without emitting a final value
        mutMap.forEach { _, subject ->
            onAlertStoppedWithoutEmit( subject.value )
        }
    }
    //endregion

    //region AlertEventListLifecycle
    override fun currentAlertEvent(): Observable<List<Observable<AlertEventModel>>> {
        return currentAlertEventSubject
    }

    override fun startedAlertEvent(): Observable<Observable<AlertEventModel>> {
        return startedAlertEventSubject
    }
    //endregion
}
