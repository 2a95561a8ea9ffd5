/*
 * Keeps the alerts around the user for one filter and pushes the full list to registered listeners
 * on each change. start registers this object with the alerting library using the filter and
 * subscribes to group-settings changes. The library then calls onEnter, onExit and onUpdate, which
 * edit the list under a shared lock and notify every listener. stop undoes both registrations. A
 * listener added later receives the current list at once.
 */
package com.fenlerix.android.service.alerting.around

import callbacks.Tracker
import callbacks.Tracker.AroundAlertServiceListener
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.service.alerting.AlertEventWrapper
import alertmodel.VigilanceSnapshot
import com.fenlerix.libraries.alerting.AroundAlertEventListener
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.utils.collections.ListenerList
import app.core.AlertingApi
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor

class DefaultAroundAlertService(
    private var libAlertingService: AlertingApi,
    private var alertFilter: AroundAlertData,
    private val groupSettings: AlertGroupSettings?
) : Tracker, AroundAlertEventListener {

    private var subscription: Disposable? = null
    private val listeners = ListenerList<AroundAlertServiceListener>()
    private var currentAlerts: ArrayList<AlertEventWrapper> = ArrayList()
    private val lock = Any()

    /**
     * Merges through a set, so an alert whose wrapper equals one already held is not duplicated. A
     * new list replaces the old one instead of being mutated, so listeners keeping the previous
     * list don't see it change.
     */
    private fun addAlerts(alertsToAdd: List<AlertEventModel>) {
        val alertsToAddWrapper = alertsToAdd.map { AlertEventWrapper(it) }
        val finalList = currentAlerts.toMutableSet()
        finalList.addAll(alertsToAddWrapper)
        currentAlerts = ArrayList(finalList)
    }

    private fun notifyListeners() {
        listeners.forEach { it.onAlertsUpdated(currentAlerts as List<VigilanceSnapshot>) }
    }

    private fun removeAlerts(alertsToRemove: List<AlertEventModel>) {
        val alertsToRemoveWrapper = alertsToRemove.map { AlertEventWrapper(it) }
        val finalList = currentAlerts.toMutableSet()
        finalList.removeAll(alertsToRemoveWrapper)
        currentAlerts = ArrayList(finalList)
    }

    override fun addListener(listener: AroundAlertServiceListener) {
        synchronized(lock) {
            // notify Listener for first binding
            if (listeners.add(listener)) {
                listener.onAlertsUpdated(currentAlerts as List<VigilanceSnapshot>)
            }
        }
    }

    override fun onEnter(list: List<AlertEventModel>) {
        synchronized(lock) {
            addAlerts(list)
            notifyListeners()
        }
    }

    override fun onExit(list: List<AlertEventModel>) {
        synchronized(lock) {
            removeAlerts(list)
            notifyListeners()
        }
    }

    /**
     * Removing first matters because adding to a set keeps an existing equal element. This order
     * makes the held wrapper be replaced by one built from the new model.
     */
    override fun onUpdate(list: List<AlertEventModel>) {
        synchronized(lock) {
            removeAlerts(list)
            addAlerts(list)
            notifyListeners()
        }
    }

    override fun start() {
        libAlertingService.addAroundListener(this, alertFilter)
        // re-notify listeners whenever the alert group settings change
        subscription = groupSettings?.getChangeSubject()?.subscribeOn(BackgroundExecutor.scheduler())
            ?.subscribe { synchronized(lock) { notifyListeners() } }
    }

    /**
     * Clearing the field lets a later start create a fresh subscription.
     */
    override fun stop() {
        libAlertingService.removeAroundListener(this)
        subscription?.dispose()
        subscription = null
    }

    override fun removeListener(listener: AroundAlertServiceListener) {
        listeners.remove(listener)
    }
}
