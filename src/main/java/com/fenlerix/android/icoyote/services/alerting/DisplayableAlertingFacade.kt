/*
 * Decorates another AlertingFacade so that only alerts allowed by their display profile and by the
 * availability service are exposed, and at most three of them by priority. The constructor
 * subscribes to the delegate's streams. Each event is handled on an io thread by a synchronized
 * handler, which changes displayedAlertsById and then emits on the added, updated or removed
 * subject. activeAlerts derives the visible list from that map, and addAlert uses it to decide
 * which alert a higher-priority newcomer displaces.
 */
package com.fenlerix.android.icoyote.services.alerting

import android.annotation.SuppressLint

import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertEventPriority
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

/**
 * An [AlertingFacade] which decorates another one to filter displayable alerts and notify them.
 */
@SuppressLint("CheckResult")
class DisplayableAlertingFacade(
    private val delegate: AlertingFacade,
    private val displayProfileRepository: AlertDisplayProfileRepository,
    private val alertEventAvailabilityService: AlertEventAvailabilityService
) : AlertingFacade {

    /**
     * Alerts currently shown, keyed by id; addAlert keeps it at no more than three entries.
     */
    private val displayedAlertsById = ConcurrentHashMap<String, AlertEvent>()

    private val updatedSubject = PublishSubject.create<AlertEvent>()
    private val addedSubject = PublishSubject.create<AlertEvent>()
    private val removedSubject = PublishSubject.create<AlertEvent>()

    /**
     * observeOn moves handling onto io threads, so events from different streams can arrive at the
     * same time; the synchronized handlers below process them one after another.
     */
    init {
        // Currently displayed alerts followed by the new displayable alerts of the delegate.
        Observable.fromIterable(delegate.activeAlerts.filter { isDisplayableForStart(it) })
            .mergeWith(delegate.observeNewAlerts().filter { isDisplayableForStart(it) })
            .observeOn(Schedulers.io())
            .subscribe { onAddRequested(it) }

        delegate.observeUpdatedAlerts()
            .filter { isDisplayableForUpdate(it) }
            .observeOn(Schedulers.io())
            .subscribe {
                onAlertUpdated(it)
            }

        // Removals are not filtered here, because removeAlert ignores ids that are not shown.
        delegate.observeRemovedAlerts()
            .observeOn(Schedulers.io())
            .subscribe { onRemoveRequested(it) }
    }


    // --------------------- Events listening

    @Synchronized
    private fun onAlertUpdated(alertEvent: AlertEvent) {
        if (alertEventAvailabilityService.isEventAvailable(alertEvent.poiId)) {
            // An available update for an alert that is not shown goes through addAlert, so it is
            // refused when three alerts of higher or equal priority are already shown.
            if (displayedAlertsById[alertEvent.id] == null) {
                addAlert(alertEvent)
            } else {
                displayedAlertsById[alertEvent.id] = alertEvent
                updatedSubject.onNext(alertEvent)
            }
        } else {
            // Remove only if displayed
            if (displayedAlertsById[alertEvent.id] != null) {
                removeAlert(alertEvent)
            }
        }
    }

    /**
     * Synchronized so that reading the map size, choosing which alerts to show and emitting happen
     * as one step for each event.
     */
    @Synchronized
    private fun onAddRequested(alertEvent: AlertEvent) {
        addAlert(alertEvent)
    }

    @Synchronized
    private fun onRemoveRequested(alertEvent: AlertEvent) {
        removeAlert(alertEvent)
    }

    /**
     * Must run while holding the instance lock, as both of its callers do, because it reads and
     * writes displayedAlertsById in several steps.
     */
    private fun addAlert(alertEvent: AlertEvent) {
        // With fewer than three alerts shown, the new alert is shown without comparing priorities.
        if (this.displayedAlertsById.size < 3) {
            displayedAlertsById[alertEvent.id] = alertEvent
            addedSubject.onNext(alertEvent)
        } else {
            // Recompute added and removed
            val currentAlerts = activeAlerts
            // activeAlerts is sorted highest priority first, so its last entry is the lowest alert
            // shown, and an alert that does not rank above it is dropped without being stored.
            // Example: A, B and C are shown with C lowest, and a new D ranks between A and B. D is
            // stored, the new top three is A, D, B, C is removed and emitted as removed, then D is
            // emitted as added.
            if (alertEvent.getPriority() > currentAlerts.last().getPriority()) {
                displayedAlertsById[alertEvent.id] = alertEvent
                val removed = currentAlerts.filter { candidate ->
                    // Previously displayed events no longer displayed or with a different user restitution
                    this.activeAlerts.find { it.id == candidate.id }?.let { it.userRestitutionId != candidate.userRestitutionId } ?: true
                }
                // Inform removed alert.
                removed.forEach { removedEvent ->
                    this.displayedAlertsById.remove(removedEvent.id)
                    removedSubject.onNext(removedEvent)
                }
                // Compares the new top three with the snapshot taken before the insert, so only
                // alerts that entered the top three are emitted as added.
                activeAlerts.filter { candidate ->
                    // Displayed events not previously displayed or with a different user restitution
                    currentAlerts.find { it.id == candidate.id }?.let { it.userRestitutionId != candidate.userRestitutionId } ?: true
                }.forEach { added -> addedSubject.onNext(added) }
            }
        }
    }

    private fun removeAlert(alertEvent: AlertEvent) {
        // Emits only for alerts that are shown, so callers don't need to check first.
        if (displayedAlertsById.containsKey(alertEvent.id)) {
            displayedAlertsById.remove(alertEvent.id)
            removedSubject.onNext(alertEvent)
        }
    }

    // --------------------- AlertingFacade implementation

    override val activeAlerts: List<AlertEvent> get() {
        // Sorts with the arguments reversed to get descending priority, then keeps the first
        // three. The take(3) matters inside addAlert, where the map briefly holds a fourth entry.
        return displayedAlertsById.entries
            .map { it.value }
            .sortedWith(Comparator { alertEvent1, alertEvent2 ->
                compareValues(
                    alertEvent2.getPriority(),
                    alertEvent1.getPriority()
                )
            })
            .take(3)
    }

    /**
     * Asks the delegate and returns the alert only if it passes isDisplayable; it does not check
     * whether the alert is among those currently shown.
     */
    override fun getAlertById(id: String): AlertEvent? = delegate.getAlertById(id)?.takeIf { alertEvent -> isDisplayable(alertEvent) }

    override fun observeNewAlerts(): Observable<AlertEvent> = addedSubject

    override fun observeUpdatedAlerts(): Observable<AlertEvent> = updatedSubject

    override fun observeRemovedAlerts(): Observable<AlertEvent> = removedSubject

    // --------------------------- Methods

    /**
     * Return true if this event can be displayed by profile configuration.
     */
    private fun isDisplayable(alertEvent: AlertEvent): Boolean {
        // Requires both that the availability service accepts the poiId and that the display
        // profile for the poiId and userRestitutionId asks for a panel.
        return alertEventAvailabilityService.isEventAvailable(alertEvent.poiId) && displayProfileRepository.getDisplayProfile(alertEvent.poiId, alertEvent.userRestitutionId).shouldDisplayPanel()
    }

    private fun isDisplayableForStart(alertEvent: AlertEvent) = isDisplayable(alertEvent)

    // Availability is checked when handling the update so that unavailable displayed alerts get removed.
    private fun isDisplayableForUpdate(alertEvent: AlertEvent) =
        displayProfileRepository.getDisplayProfile(alertEvent.poiId, alertEvent.userRestitutionId).shouldDisplayPanel()

    /**
     * Builds the priority from the profile's priority weight, the distance to end and the id. It
     * is rebuilt from the repository on every call, so each sort looks up profiles many times.
     */
    private fun AlertEvent.getPriority(): AlertEventPriority {
        return AlertEventPriority(
            displayProfileRepository.getDisplayProfile(
                this.poiId,
                this.userRestitutionId
            ).priorityWeight, this.distanceToEnd, this.id
        )
    }
}
