/*
 * Keeps the ordered list of alerts shown in a panel and which one is selected, and recomputes both
 * from the catalog's current alerts whenever alerts are added, removed or entered, or the
 * vigilance setting changes. Rx callbacks run the display filter and then launch a coroutine that
 * takes one Mutex before calling updateAlertDisplayConfiguration. As a result, activeAlertIds,
 * autoCloseTask, lastAlertEventState and activeAlertConfiguration are changed under that lock.
 * activeAlertIds holds opened alerts with the selected one first: select moves an id to the front,
 * clear empties the list, and auto-close timers remove ids. Each new configuration is pushed
 * through a BehaviorSubject.
 */
package com.fenlerix.android.service.alerting

import alertmodel.AlertEventPriority
import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import alertmodel.VigilanceDisplayMapper
import alertmodel.VigilanceLabels
import alertmodel.VigilanceSelector
import app.alerts.profile.AlertProfileRepository
import app.concurrent.scheduling.Cancellable
import app.concurrent.scheduling.TaskScheduler
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import log.LogDelegate
import schedulers.BackgroundExecutor

/**
 * This service is responsible to:
 * - open alert and switch between opened alert
 * - close alert due to timer or given snooze
 * - keep only one snoozed alert at a time
 * - open a given list of alert opened at startup. ordered by importance
 */
class DefaultAlertPanelService(
    private val displayableAlertingFacade: VigilanceAreaCatalog,
    private val alertSettingsRepository: AlertSettingsRepository,
    private val alertDisplayProfileRepository: AlertProfileRepository,
    private val authorizationProfileRepository: SettingsGroupProvider,
    private val displayMapper: VigilanceDisplayMapper,
    private val delayedTaskService: TaskScheduler
) : VigilanceSelector {

    companion object {
        /**
         * Vigilance mode values that let vigilance-only alerts through displayFilter; a null
         * setting falls back to ENABLED_VALUES[1] and so counts as enabled.
         */
        private val ENABLED_VALUES = listOf("0", "2")
        /**
         * Position in activeAlertIds of the selected alert.
         */
        const val FIRST_INDEX = 0
    }

    // region internal class
    private class SelectionState(
        private val selected: VigilanceArea? = null,
        val currentsAlertDisplay: List<VigilanceArea> = emptyList()
    ) : VigilanceLabels {
        /**
         * Empty string when no alert is selected, for example after clear or when no alert opens
         * automatically.
         */
        override fun getLabel(): String {
            return this.selected?.id ?: ""
        }

        override fun getLabels(): List<String> {
            return currentsAlertDisplay.map { it.id }
        }

        /**
         * Compares only the selected id and the ordered id list, so two states with the same ids
         * but different restitution ids are equal.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is VigilanceLabels && this.getLabel() == other.getLabel() && this.getLabels() == other.getLabels())
        }

        override fun toString(): String {
            return "selected '${this.getLabel()}' list: ${this.getLabels()}"
        }

        /**
         * Built from the same two values as equals, so equal states hash alike.
         */
        override fun hashCode(): Int {
            var result = getLabel().hashCode()
            result = 31 * result + getLabels().hashCode()
            return result
        }
    }

    /**
     * Remembers the last alert that left the display; opened records whether it was still in
     * activeAlertIds at that moment.
     */
    private data class LastAlertEventState(
        private val alertId: String,
        private val userRestitutionId: Int,
        private val opened: Boolean
    ) {
        fun isOpened(): Boolean = opened
        /**
         * Both id and restitution id must match, so a new restitution of the same alert is not
         * suppressed.
         */
        fun matches(alertEvent: VigilanceArea) = alertId == alertEvent.id && userRestitutionId == alertEvent.userRestitutionId
    }
    //endregion

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Serializes every read-modify-write of the mutable fields below across coroutines on
     * Dispatchers.Default.
     */
    private val lock = Mutex()
    /**
     * Pending auto-close handles keyed by alert id; entries are removed when they fire, when the
     * alert is purged or on clear.
     */
    private val autoCloseTask = mutableMapOf<String, Cancellable>()
    /**
     * Opened alert ids in display order; the first entry is the selected alert.
     */
    private val activeAlertIds = mutableListOf<String>()
    /**
     * Starts with opened = true, so the snooze check in updateAlertDisplayConfiguration never
     * skips anything until a real alert has left.
     */
    private var lastAlertEventState = LastAlertEventState("", 0, true)
    private var activeAlertConfiguration = SelectionState()

    /**
     * New subscribers immediately receive the latest configuration.
     */
    private val selectionStateObservable = BehaviorSubject.createDefault<VigilanceLabels>(activeAlertConfiguration)

    /**
     * Example: with the mode set to a value outside ENABLED_VALUES, a VIGILANCE-group alert is
     * rejected, while other groups pass if their profile says to display the panel.
     */
    private fun displayFilter(alertEvent: VigilanceArea): Boolean {
        val hasAlertPanelSettingsEnabled = ENABLED_VALUES.contains(this.alertSettingsRepository.alertSettings.alertVigilanceMode.get() ?: ENABLED_VALUES[1])
        return (hasAlertPanelSettingsEnabled || authorizationProfileRepository.getGroup(alertEvent.sequenceNumber).settingsGroup != SettingsGroup.VIGILANCE) &&  // Display the alert if the vigilance setting is on or if it is not Vigilance only
            this.alertDisplayProfileRepository.getAlertProfile(
                alertEvent.sequenceNumber,
                alertEvent.userRestitutionId
            ).shouldDisplayPanel()
    }

    init {
        // Handles the catalog's current alerts first, then each later update, on the background
        // scheduler.
        Observable
            .fromIterable(displayableAlertingFacade.current)
            .mergeWith(displayableAlertingFacade.observeUpdates()) // When we receive an update we add if it matches the condition
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe(Consumer(this::onAlertEventAdded))

        displayableAlertingFacade
            .observeLeft()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe(Consumer(this::onAlertEventRemoved))

        // Switch display configuration as alert panel settings change
        alertSettingsRepository
            .alertSettings
            .alertVigilanceMode
            .observeChanges()
            .subscribe { updateAlertDisplayConfigurationWithLock() }

        // An entered event can carry a new restitution id for an alert that is already listed.
        displayableAlertingFacade.observeEntered()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe(Consumer(this::onAlertEventUpdated))
    }

    // region Logic
    private fun onAutoCloseTask(alertEvent: VigilanceArea) {
        val eventId = alertEvent.id
        // If the expiring alert is the selected one, the selection moves to the next id. Otherwise
        // removing it does not change the published labels, so no recompute is needed.
        scope.launch {
            lock.withLock {
                autoCloseTask.remove(eventId)
                // If we have currently opened this alert
                if (activeAlertIds.firstOrNull() == eventId) {
                    activeAlertIds.remove(eventId)
                    updateAlertDisplayConfiguration()
                } else {
                    // We just remove it from active list instead of switching if it wasn't the one to display
                    activeAlertIds.remove(eventId)
                }
            }
        }
    }

    private fun onAlertEventAdded(alertEvent: VigilanceArea) {
        if (displayFilter(alertEvent)) {
            scope.launch {
                lock.withLock {
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    private fun onAlertEventRemoved(alertEvent: VigilanceArea) {
        if (displayFilter(alertEvent)) {
            scope.launch {
                lock.withLock {
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    private fun onAlertEventUpdated(alertEvent: VigilanceArea) {
        // An alert already listed is checked even if it now fails the filter, so a changed
        // restitution is still handled.
        if (displayFilter(alertEvent) || activeAlertConfiguration.getLabels().contains(alertEvent.id)) {
            scope.launch {
                lock.withLock {
                    val currentEvent = activeAlertConfiguration.currentsAlertDisplay.firstOrNull { it.id == alertEvent.id }
                    // Recomputes only when the listed copy has a different restitution id;
                    // identical re-entries are ignored.
                    if (currentEvent != null && currentEvent.userRestitutionId != alertEvent.userRestitutionId) {
                        updateAlertDisplayConfiguration()
                    }
                }
            }
        }
    }

    /**
     * Used for setting changes, which carry no alert to filter on.
     */
    private fun updateAlertDisplayConfigurationWithLock() {
        scope.launch {
            lock.withLock {
                updateAlertDisplayConfiguration()
            }
        }
    }

    /**
     * Caller must hold lock. It purges vanished or changed alerts, opens new ones, then publishes
     * the resulting selection if it differs.
     */
    private fun updateAlertDisplayConfiguration() {
        val updatedActiveAlerts = displayableAlertingFacade.current.filter(::displayFilter).sortedWith(AlertPriorityComparator<VigilanceArea>(this))

        // Purge alert which is not there anymore
        activeAlertConfiguration
            .currentsAlertDisplay
            .filter {
                // For each active alert, check if we still have it with the same restitution id
                updatedActiveAlerts
                    // Find it by alert id
                    .firstOrNull { newAlert -> it.id == newAlert.id }
                    ?.userRestitutionId != it.userRestitutionId
            }.forEach {
                // An alert that left, or that came back with another restitution id, loses its
                // timer and is recorded together with whether it was still open.
                autoCloseTask.remove(it.id)?.cancel()
                lastAlertEventState = LastAlertEventState(it.id, it.userRestitutionId, activeAlertIds.remove(it.id))
            }

        // Handles only alerts that are new, or whose restitution id differs from the listed copy.
        updatedActiveAlerts.filterNot { alert ->
            activeAlertConfiguration.currentsAlertDisplay.firstOrNull { it.id == alert.id }?.userRestitutionId == alert.userRestitutionId
        }.forEach {

            // Check if alert to display is not the one snoozed, and if it wasn't snoozed
            if (lastAlertEventState.matches(it) && !lastAlertEventState.isOpened()) {
                // Skips an alert that came back with the same id and restitution id after it had
                // been closed before leaving.
                return@forEach
            }

            // Start background task to close alert
            if (displayMapper.getClosingBehaviour(it) == ClosingBehaviour.AUTO) {
                val delay = displayMapper.getRemainingTime(it)
                // A zero or negative remaining time schedules no timer, so the alert stays until
                // it is closed another way.
                if (delay.isPositive) {
                    // The callback removes its own entry from autoCloseTask when it runs.
                    autoCloseTask[it.id] = delayedTaskService.scheduleRepeating({ onAutoCloseTask(it) }, delay)
                }
            }

            // Add alert to active list
            if (alertDisplayProfileRepository.getAlertProfile(it.sequenceNumber, it.userRestitutionId).panelOpeningBehavior == OpeningBehaviour.AUTO) {
                // Inserts before the first opened alert of lower priority. Example: active [A p3,
                // B p1], new C p2 gives [A, C, B]; if none is lower, C is appended.
                val currentPriority = priorityOf(it)
                // Ids the catalog no longer resolves are dropped from this lookup list.
                val initialActive = activeAlertIds.mapNotNull { id -> displayableAlertingFacade.getById(id) }
                val index = initialActive.indexOfFirst { priorityOf(it) < currentPriority }
                if (index != -1) {
                    activeAlertIds.add(index, it.id)
                } else {
                    activeAlertIds.add(it.id)
                }
            }
        }

        // Null when no alert is opened, even if alerts are listed.
        val updatedActiveAlert = activeAlertIds.firstOrNull()?.let { id -> displayableAlertingFacade.getById(id) }
        val updatedActiveAlertConfiguration = SelectionState(updatedActiveAlert, updatedActiveAlerts)

        // Publishes only when the ids change. Otherwise it still stores the new state so it holds
        // the latest VigilanceArea objects.
        if (updatedActiveAlertConfiguration != activeAlertConfiguration) {
            LogDelegate.warn("switch from configuration '$activeAlertConfiguration' to '$updatedActiveAlertConfiguration'")
            activeAlertConfiguration = updatedActiveAlertConfiguration
            selectionStateObservable.onNext(activeAlertConfiguration)
        } else {
            activeAlertConfiguration = updatedActiveAlertConfiguration
        }
    }

    /**
     * Priority is built from the profile's weight, the alert's distanceToEnd and its id.
     */
    fun priorityOf(alertEvent: VigilanceArea) = alertDisplayProfileRepository.getAlertProfile(alertEvent.sequenceNumber, alertEvent.userRestitutionId)
        .run {
            AlertEventPriority(priorityWeight, alertEvent.distanceToEnd, alertEvent.id)
        }

    /**
     * Only a listed alert that is not already first is moved to the front. It is added even if it
     * never opened automatically.
     */
    override fun select(alertEventId: String) {
        scope.launch {
            lock.withLock {
                if (getSelected().getLabels().contains(alertEventId) && activeAlertIds.firstOrNull() != alertEventId) {
                    activeAlertIds.remove(alertEventId)
                    activeAlertIds.add(FIRST_INDEX, alertEventId)
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    /**
     * Timers of the opened alerts are cancelled and no alert stays selected, but the alerts remain
     * listed.
     */
    override fun clear() {
        scope.launch {
            lock.withLock {
                if (activeAlertIds.isNotEmpty()) {
                    activeAlertIds.forEach {
                        autoCloseTask.remove(it)?.cancel()
                    }
                    activeAlertIds.clear()
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    /**
     * Read without taking lock, so it may return the state from just before a pending update.
     */
    override fun getSelected(): VigilanceLabels {
        return activeAlertConfiguration
    }

    override fun observeSelectionChanges(): Observable<VigilanceLabels> {
        return selectionStateObservable
    }
    // endregion
}
