/*
 * Holds the forecast alert list during guidance and decides which alert is highlighted. Guidance
 * updates from ForecastGuidanceService reach updateAlerts on the computation scheduler, which
 * rebuilds the alerts, sets remainingDistance and restores the highlight. The interaction
 * controller calls back through onStateChanged, onSizeChanged, onProgressUpdated, onDismissed and
 * onClosed. onStateChanged picks the nearest alert inside the visible window and hands it to the
 * controller, or clears the highlight when none fits. Only one listener is kept; addListener
 * replays the cached size, progress and alert state to it, and destroy disposes the subscription,
 * hides the controller and drops the listener.
 */
package com.fenlerix.navigation.models.forecast

import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceModel
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceService
import com.fenlerix.coyote.model.forecast.NavForecastAlert
import com.fenlerix.coyote.model.forecast.NavForecastModel
import com.fenlerix.coyote.services.alertingprofile.forecast.ElveRiaDisplayProfileRepository
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController
import com.fenlerix.navigation.services.forecast.NavForecastAlertFactory
import com.fenlerix.utils.collections.SafelyIterableArrayList
import com.fenlerix.utils.commons.Distance

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class DefaultNavForecastModel(service: ForecastGuidanceService, private var interactionController:NavForecastInteractionController, private var profileRepository:ElveRiaDisplayProfileRepository) :
        NavForecastModel,NavForecastInteractionController.NavForecastInteractionListener {

    private var listener: NavForecastModel.NavForecastModelListener? = null
    private var remainingDistance: Distance = Distance.UNKNOWN
    private var alerts: List<NavForecastAlert> =
            SafelyIterableArrayList<NavForecastAlert>()
    /**
     * Last size from onSizeChanged; -1 means none has arrived yet, and addListener replays it only
     * when all three values are non-negative.
     */
    private var cursorX = -1
    private var cursorY = -1
    private var cursorZ = -1
    /**
     * Last progress from onProgressUpdated; addListener replays it only when the distance is not
     * UNKNOWN and the progress is at least 0.
     */
    private var lastDistance: Distance? = Distance.UNKNOWN
    private var lastProgress = -1f
    /**
     * Id of the highlighted alert, kept across list rebuilds so that updateAlerts can highlight
     * the matching alert in the new list.
     */
    private var selectedAlertId: String? = null
    private val subscription:Disposable

    /**
     * Callbacks can arrive from construction on, before any addListener; until then they only
     * update the cached fields.
     */
    init {
        subscription = service.guidanceUpdates
            .observeOn(Schedulers.computation())
            .subscribe { guidanceModel -> updateAlerts(this, guidanceModel) }
        interactionController.addListener(this)
    }

    override val nextAlertDistance: Distance
        get() = remainingDistance

    private fun notifyListener() {
        listener?.onAlertsUpdated()
    }

    /**
     * Clears the highlight only when the selected id still matches an alert in the current list;
     * otherwise selectedAlertId stays set and nothing is notified.
     */
    private fun dismissAlert(notify:Boolean) {
        findAlert(selectedAlertId)?.let { alert ->
            alert.isHighlighted = false
            selectedAlertId = null
            if (notify) {
                notifyListener()
            }
        }
    }

    override fun setThreshold(threshold: Float) {
        interactionController.setFontScale(threshold)
    }

    override fun addListener(listener: NavForecastModel.NavForecastModelListener) {
        this.listener = listener
        if (cursorX >= 0 && cursorY >= 0 && cursorZ >= 0) {
            listener.onProgressChanged(cursorX, cursorY, cursorZ)
        }
        if (lastDistance != Distance.UNKNOWN && lastProgress >= 0) {
            // notify last value of the distance if one was registered
            this@DefaultNavForecastModel.listener?.onDistanceUpdated(lastDistance, lastProgress)
        }
        if (remainingDistance != Distance.UNKNOWN) {
            this@DefaultNavForecastModel.notifyListener()
        }
    }

    override fun isAvailable(): Boolean {
        // The model counts as available only when the track from the last guidance update is
        // longer than 0 meters.
        return remainingDistance != null && remainingDistance.meters > 0
    }

    override fun onStateChanged(wasGone: Boolean, isGone: Boolean, maxValue: Float, progressed: Float) {
        if (!isAvailable()) {
            return
        }

        var closestAlert:NavForecastAlert? = null
        for (alert in alerts) {
            val alertDistance = alert.distance.meters

            // Off-route alerts with a negative distance are skipped, and later alerts are still
            // considered.
            if(alertDistance < 0 && !alert.isOnRoute) continue

            // Example: with progressed 300 and maxValue 1000, an alert at 800 m maps to 500 and
            // qualifies, while one at 250 m maps to -50 and is skipped.
            val alertMapDistance = alertDistance - progressed

            if (alertMapDistance > 0 && alertMapDistance < maxValue) {
                // On a tie the earlier alert stays, because only a strictly smaller distance
                // replaces it.
                if (closestAlert == null || closestAlert.distance.meters > alertDistance) {
                    closestAlert = alert
                }
            }
        }
        if (closestAlert != null) {
            val newId = closestAlert.id
            if (selectedAlertId != null && selectedAlertId != newId) {
                // make sure to unhighlight if it isn't the default closest alert
                dismissAlert(false)
            }
            // Marks the chosen alert in the current list and records its id for later dismissal
            // and list rebuilds.
            findAlert(newId)?.also { highlightedAlert ->
                // set highlight value to true
                highlightedAlert.isHighlighted = true
                selectedAlertId = newId
                notifyListener()
            }
            notifyListener()
            // wasGone is passed as isAnimated, so the alert animates only when wasGone is true.
            interactionController.showAlert(alert = closestAlert, isAnimated = wasGone, guidanceRemainingDistance = remainingDistance)
        } else {
            // With no alert in the window, the highlight is cleared and the controller only gets
            // the remaining distance.
            dismissAlert(true)
            interactionController.setDistance(remainingDistance)
        }
    }

    override fun refresh() {
        dismissAlert(true)
        interactionController.show()
    }

    override fun getAlerts(): List<NavForecastAlert> {
        return alerts
    }

    override fun destroy() {
        subscription.dispose()
        interactionController.hide()
        listener = null
    }

    /**
     * Caches the size so that a listener added later receives it through addListener.
     */
    override fun onSizeChanged(width: Int, height: Int, maxGap: Int) {
        cursorX = width
        cursorY = height
        cursorZ = maxGap
        listener?.onProgressChanged(width, height, maxGap)
    }

    override fun onDismissed() {
        listener?.onForecastCleared()
    }

    override fun onProgressUpdated(distance: Distance?, progress: Float) {
        this.lastDistance = distance
        this.lastProgress = progress
        listener?.onDistanceUpdated(distance, progress)
    }

    override fun onClosed() {
        dismissAlert(true)
        listener?.onForecastEnded();
    }

    /**
     * Linear search by id; a null id or no match returns null.
     */
    private fun findAlert(id: String?): NavForecastAlert? {
        if (id != null) {
            alerts.forEach { alert ->
                if (id == alert.id) {
                    return alert
                }
            }
        }
        return null
    }

    companion object {
        // Rebuilds the alert list from a guidance update and restores the highlighted alert.
        fun updateAlerts(forecastModel:DefaultNavForecastModel, guidanceModel: ForecastGuidanceModel) {
            val alerts = SafelyIterableArrayList<NavForecastAlert>()
            guidanceModel.alerts.forEach {alertData ->
                val profile = forecastModel.profileRepository.getProfile(alertData.alertType,
                    alertData.userRestitution)
                alerts.addAll(NavForecastAlertFactory.create(alertData, profile))
            }
            forecastModel.alerts = alerts
            forecastModel.remainingDistance = guidanceModel.track
            val preSelected = forecastModel.selectedAlertId
            if (preSelected != null) {
                forecastModel.findAlert(preSelected)?.also {
                    it.isHighlighted = true
                    forecastModel.selectedAlertId = preSelected
                }
            }
            forecastModel.notifyListener()
        }
    }
}
