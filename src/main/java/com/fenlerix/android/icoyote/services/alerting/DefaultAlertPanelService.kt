package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.alerting.AlertClosingStrategy
import com.fenlerix.coyote.services.alerting.AlertDisplayConfiguration
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertEventPriority
import com.fenlerix.coyote.services.alerting.AlertPanelService
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.utils.commons.Duration

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.slf4j.LoggerFactory

/**
 * Default implementation of the alert panel service.
 *
 * It manages the display priorities and the automatic closing of the alerts.
 */
class DefaultAlertPanelService(
    private val alertingFacade: AlertingFacade,
    private val alertSettingsRepository: AlertSettingsRepository,
    private val alertDisplayProfileRepository: AlertDisplayProfileRepository,
    private val authorizationProfileRepository: AlertAuthorizationProfileRepository,
    private val alertClosingStrategy: AlertClosingStrategy,
    delayedTaskService: DelayedTaskService
) : AlertPanelService {

    private val logger = LoggerFactory.getLogger("AlertPanelService")
    private val delayedTaskService: DelayedTaskService

    // display wrapper
    private var internalAlertDisplayConfiguration: AlertDisplaySnapshot = AlertDisplaySnapshot()
    /**
     * The subject starts with the empty snapshot, and new subscribers receive the latest
     * configuration at once.
     */
    private val displayConfigurationSubject = BehaviorSubject.createDefault<AlertDisplayConfiguration>(
        internalAlertDisplayConfiguration
    )

    // real time handling variables
    /** The scope used to run all coroutines  */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.a())
    /** The mutex object to guarantee coherent changes on the used collections.  */
    private val mutex = Mutex()

    /** Map from [AlertEvent.getId] to its autoclose task  */
    private val autoCloseTasks: MutableMap<String, DelayedTask> = mutableMapOf()
    /** Ids of the opened [AlertEvent]s, the first one is the selected alert.  */
    private val orderedAlertIds: MutableList<String> = mutableListOf()
    /** The state of the last alert event removed from the configuration.  */
    private var lastAlertEventState = LastAlertEventState("", 0, true)

    /**
     * The alerts that are already active at start are routed through the removal callback. Each
     * one triggers a full recomputation, which builds the initial configuration.
     */
    init {
        this.delayedTaskService = delayedTaskService
        /*
         * The active alerts and the removed alerts are processed in a single stream
         */
        Observable.fromIterable<AlertEvent>(alertingFacade.getActiveAlerts())
            .mergeWith(alertingFacade.observeRemovedAlerts())
            .observeOn(Schedulers.a())
            .subscribe(this::onAlertEventRemoved)

            /* The subscription over updated alerts */
        alertingFacade.observeUpdatedAlerts()
            .observeOn(Schedulers.a())
            .subscribe(this::onAlertEventUpdated)

            /* The settings can hide the panel */
        alertSettingsRepository.alertSettings.configAlertDisplayMode.observeChanges()
            .subscribe { updateAlertDisplayConfigurationWithLock() }

            /* And the subscription over new alerts */
        alertingFacade.observeNewAlerts()
            .observeOn(Schedulers.a())
            .subscribe(this::onAlertEventAdded)
    }

    /**
     * These values are compared with the display mode setting read as a String.
     */
    companion object {
        /**
         * Settings values for which the panel also displays the vigilance alerts.
         */
        private val allowedSettingValues = listOf("0", "2")
    }

    /**
     * Callback when an alert is updated. If the user restitution of a displayed alert changed,
     * the display configuration is updated.
     */
    private fun onAlertEventUpdated(alertEvent: AlertEvent) {
        if (isDisplayable(alertEvent) || internalAlertDisplayConfiguration.options.contains(alertEvent.id)) {
            scope.launch {
                mutex.withLock {
                    // The check is made against the alerts in the current snapshot, so only alerts
                    // already on the panel whose user restitution id changed cause an update.
                    internalAlertDisplayConfiguration.getCurrentAlertEvents().firstOrNull { it.id== alertEvent.id }?.let { previousAlertEvent ->
                            if (previousAlertEvent.userRestitutionId != alertEvent.userRestitutionId) {
                                updateAlertDisplayConfiguration()
                            }
                        }
                }
            }
        }
    }

    /**
     * Callback when an alert is removed. The display configuration is updated.
     */
    private fun onAlertEventRemoved(alertEvent: AlertEvent) {
        if (isDisplayable(alertEvent)) {
            scope.launch {
                mutex.withLock {
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    /**
     * Callback when an alert is added. The display configuration is updated.
     */
    private fun onAlertEventAdded(alertEvent: AlertEvent) {
        if (isDisplayable(alertEvent)) {
            scope.launch {
                mutex.withLock {
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    /**
     * Callback when a setting is updated. The display configuration is updated.
     */
    private fun updateAlertDisplayConfigurationWithLock() {
        // The settings stream is not moved to another scheduler. The update runs in the scope
        // under the mutex like the other callbacks.
        scope.launch {
            mutex.withLock {
                updateAlertDisplayConfiguration()
            }
        }
    }

    /**
     * Callback when an alert has timeout. The alert is hidden and if is displayed, the display configuration is updated.
     */
    private fun onAutoCloseTask(eventId: String) {
        scope.launch {
            mutex.withLock {
                // The task has already fired, so its entry is only dropped and not cancelled.
                autoCloseTasks.remove(eventId)

                // Only the selected alert changes the title. Dropping any other id leaves the
                // title and options unchanged, so no update is needed.
                if (orderedAlertIds.firstOrNull() == eventId) {
                    // hide the displayed alert and switch to another alert event if any
                    orderedAlertIds.remove(eventId)
                    updateAlertDisplayConfiguration()
                } else {
                    // hide the alert in the window/list
                    orderedAlertIds.remove(eventId)
                }
            }
        }
    }

    override fun selectAlertEvent(alertEventId: String) {
        scope.launch {
            mutex.withLock {
                // check if the alert is defined
                if (internalAlertDisplayConfiguration.options.contains(alertEventId)) {
                    // Only ids listed in the current options can be selected. Selecting the alert
                    // that is already first does nothing.
                    if (orderedAlertIds.firstOrNull() != alertEventId) {
                        // put the alert in front of the opened alerts
                        orderedAlertIds.remove(alertEventId)
                        orderedAlertIds.add(0, alertEventId)
                        updateAlertDisplayConfiguration()
                    }
                }
            }
        }
    }

    override fun deselectAlertEvent() {
        scope.launch {
            mutex.withLock {
                // check if any alert is opened
                if (orderedAlertIds.isNotEmpty()) {
                    for (alertId in orderedAlertIds) {
                        autoCloseTasks.remove(alertId)?.cancel()
                    }
                    // Once the order is cleared, the update below does not reopen the current
                    // alerts, because they are unchanged in the snapshot. Only new or changed
                    // alerts can open the panel again.
                    orderedAlertIds.clear()
                    updateAlertDisplayConfiguration()
                }
            }
        }
    }

    override fun getConfiguration(): AlertDisplayConfiguration {
        return internalAlertDisplayConfiguration
    }

    override fun getConfigurationObservable(): Observable<AlertDisplayConfiguration> {
        return displayConfigurationSubject
    }

    /**
     * Update the display configuration. The method should be called when there is an update of the alerted pois.
     */
    private fun updateAlertDisplayConfiguration() {
        // compute sorted list
        val sortedAlertEvents = alertingFacade.getActiveAlerts().filter {
            this.isDisplayable(it)
        }.sortedByDescending {
            this.createPriority(it)
        }

        // compute removed items
        removeFilter@ for (oldAlertEvent in internalAlertDisplayConfiguration.getCurrentAlertEvents()) {
            // check if the old element is not in the updated version
            for (newAlertEvent in sortedAlertEvents) {
                // An alert whose id is unchanged but whose user restitution id changed counts as
                // removed here and is added again in the loop below, which resets its auto close
                // task and its place in the order.
                if (newAlertEvent.id == oldAlertEvent.id) {
                    // and has the same user restit id
                    if (newAlertEvent.userRestitutionId == oldAlertEvent.userRestitutionId) {
                        continue@removeFilter
                    }

                    // same id but another user restitution id
                    break
                }
            }

            // the element is no longer in the list as it was
            autoCloseTasks.remove(oldAlertEvent.id)?.cancel()

            // remove from the list of ordered alert and register the state for further addition
            lastAlertEventState = LastAlertEventState(
                oldAlertEvent.id,
                oldAlertEvent.userRestitutionId,
                orderedAlertIds.remove(oldAlertEvent.id)
            )
        }

        // compute added items
        addFilter@ for (newAlertEvent in sortedAlertEvents) {
            // check if the new element was already in
            for (oldAlertEvent in internalAlertDisplayConfiguration.getCurrentAlertEvents()) {
                // Only alerts whose id and user restitution id both match the previous snapshot
                // are skipped. Changed or new ones go on to scheduling and ordering.
                if (newAlertEvent.id == oldAlertEvent.id) {
                    // was the same without update
                    if (oldAlertEvent.userRestitutionId == newAlertEvent.userRestitutionId) {
                        continue@addFilter
                    }

                    // same id but another user restitution id
                    break
                }
            }

            // compare what is the last removed to our configuration
            if (lastAlertEventState.matchesAlertEvent(newAlertEvent) && !lastAlertEventState.isOpened()) {
                // the same alert was removed while not opened, keep it closed
                continue
            }

            // it is a new one, check the closing
            if (alertClosingStrategy.getClosingBehaviour(newAlertEvent) == ClosingBehaviour.AUTO) {
                // schedule the automatic closing
                val closingDelay = alertClosingStrategy.getClosingDelay(newAlertEvent)
                // A zero or negative delay schedules no task, so the alert stays open until it is
                // removed or deselected.
                if (closingDelay.isLongerThan(Duration.ZERO)) {
                    // store the autoclose task to be able to cancel it
                    autoCloseTasks[newAlertEvent.id] =
                        delayedTaskService.createTask({ onAutoCloseTask(newAlertEvent.id) }, closingDelay)
                }
            }

            // only the alerts opening automatically are ordered
            if (alertDisplayProfileRepository.getDisplayProfile(
                    newAlertEvent.poiId,
                    newAlertEvent.userRestitutionId
                ).getPanelOpeningBehavior() != OpeningBehaviour.AUTO
            ) {
                // The auto close task above is still scheduled for alerts that do not open
                // automatically. They stay out of the order but can still be brought to the front
                // by selectAlertEvent.
                continue@addFilter
            }

            // place the element in the correct position
            val priority = createPriority(newAlertEvent)
            // The list stays sorted by descending priority, and the new id goes before the first
            // alert with a lower priority. Ids whose alert getAlertById cannot resolve are left
            // out of this search.
            val indexOfItemWithLowerPriority = orderedAlertIds.mapNotNull {
                    id ->
                alertingFacade.getAlertById(id)
            }.indexOfFirst {
                // The comparison is strict, so an alert with equal priority goes after the
                // existing ones. For existing priorities 5, 3, 3, a new 3 is inserted before the
                // first priority below 3, or appended if there is none.
                createPriority(it) < priority
            }

            if (indexOfItemWithLowerPriority != -1) {
                orderedAlertIds.add(indexOfItemWithLowerPriority, newAlertEvent.id)
            } else {
                // no alert with a lower priority, append at the end
                orderedAlertIds.add(newAlertEvent.id)
            }
        }

        // the first ordered alert is the selected one
        val newConfiguration = AlertDisplaySnapshot(
            orderedAlertIds.firstOrNull()?.let {
                // If the first id no longer resolves to an alert, nothing is selected and the
                // title is empty.
                alertingFacade.getAlertById(it)
            }, sortedAlertEvents
        )

        // Equality compares only the title and the option ids, so subscribers are notified only
        // when the selection or the list of ids changes. The snapshot is still replaced so that it
        // holds the latest alert event objects.
        if (newConfiguration != internalAlertDisplayConfiguration) {
            logger.debug("switch from configuration '$internalAlertDisplayConfiguration' to '$newConfiguration'")
            internalAlertDisplayConfiguration = newConfiguration
            displayConfigurationSubject.onNext(newConfiguration)
        } else {
            // the equality only compares the ids, keep the up-to-date alert events
            internalAlertDisplayConfiguration = newConfiguration
        }
    }

    private fun createPriority(alertEvent: AlertEvent): AlertEventPriority {
        return AlertEventPriority(alertDisplayProfileRepository
            .getDisplayProfile(alertEvent.poiId, alertEvent.userRestitutionId)
            .getPriorityWeight(), alertEvent.getDistanceToEnd(), alertEvent.id)
    }

    /**
     * An alert is displayable when the setting allows vigilance alerts or its POI is not in the
     * vigilance group, and its display profile enables the panel.
     */
    private fun isDisplayable(alertEvent: AlertEvent): Boolean {
        // A null setting falls back to "2", which is one of the allowed values, so vigilance
        // alerts are then displayed.
        val pickValue = alertSettingsRepository.alertSettings.configAlertDisplayMode.get() as String? ?: "2"
        return (DefaultAlertPanelService.allowedSettingValues.contains(
            pickValue
        )
                || authorizationProfileRepository.getAuthorizationProfile2(alertEvent.poiId)
            .getSettingsGroup() != SettingsGroup.VIGILANCE)
                && alertDisplayProfileRepository.getDisplayProfile(
            alertEvent.poiId,
            alertEvent.getUserRestitutionId()
        ).shouldDisplayPanel()
    }

    /**
     * Simple class representing an ordered list of AlertEvent and the element currently displayed.
     */
    private class AlertDisplaySnapshot(
        private val selectedAlertEvent: AlertEvent? = null,
        private val currentsAlertDisplay: List<AlertEvent> = listOf()
    ) : AlertDisplayConfiguration {

        override fun getTitle(): String {
            return selectedAlertEvent?.id ?: ""
        }

        override fun getOptions(): List<String> {
            return currentsAlertDisplay.map { it.id }
        }

        /**
         * Simplest way to retrieve the list of alerts.
         */
        fun getCurrentAlertEvents(): List<AlertEvent> {
            return currentsAlertDisplay
        }

        override fun equals(other: Any?): Boolean {
            if (other !is AlertDisplayConfiguration) {
                return false
            }

            // Any AlertDisplayConfiguration with the same title and options is equal to this
            // snapshot, even if its alert event objects differ.
            return title == other.title && options == other.options
        }

        /**
         * The hash uses the same fields as equals.
         */
        override fun hashCode(): Int {
            return title.hashCode() * 31 + options.hashCode()
        }

        override fun toString(): String {
            return "selected '$title' list: $options"
        }
    }

    /**
     * Simple state to hold the last removed event and whether it was opened.
     */
    private data class LastAlertEventState(
        private val alertId: String,
        private val userRestitutionId: Int,
        private val opened: Boolean
    ) {
        fun isOpened(): Boolean {
            return opened
        }

        /**
         * Test is the given [AlertEvent] corresponds to this state.
         */
        fun matchesAlertEvent(alertEvent: AlertEvent): Boolean {
            // Both the id and the user restitution id must match, so a removed alert that returns
            // with another restitution id is treated as new.
            return alertId == alertEvent.id
                    && userRestitutionId == alertEvent.userRestitutionId
        }
    }
}
