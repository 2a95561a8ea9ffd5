/*
 * Queues alert confirmation requests and shows them one at a time, sending each shown request to
 * the confirmation service and telling registered listeners. Requests arrive through
 * onConfirmationRequested. Answers or cancellations from the service are passed on only for the
 * request currently shown. The readyToShow, muted and paused flags gate updateDisplay, which is
 * the single place a request leaves the queue. start must run before anything is shown, and stop
 * cancels what is on screen.
 */
package com.fenlerix.android.mobile.services.confirmation

import alert2.AlertTypeProvider
import alerting.profile3.AlertingProfileProvider
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import log.LogDelegate
import app.connection.ConnectionStatus

class MobileAlertConfirmationDisplayService(
        private val alertConfirmationService: AlertingConfirmationService,
        private val alertConfirmationProfileRepository: AlertingProfileProvider,
        externalLifecycleService: ConnectionStatus
) : AlertConfirmationDisplayService,
    AlertingConfirmationService.AlertConfirmationListener2 {

    private var muted: Boolean = false
    private var paused: Boolean = false
    private var currentRequest: AlertTypeProvider? = null
    private var readyToShow: Boolean = false
    /**
     * Holds the latest value from the connection observer and decides confirmationOrigin.
     */
    private var androidAutoConnected: Boolean = false

    init {
        externalLifecycleService.observeConnected().subscribe(
                { androidAutoConnected = it },
                { LogDelegate.error("Error when getting AndroidAuto connection status") }
        )
    }

    private val listeners = UniqueSafelyIterableArrayList<AlertConfirmationDisplayService.AlertConfirmationListener>()
    private val pendingRequests = UniqueSafelyIterableArrayList<AlertTypeProvider?>()

    override fun onConfirmationCancelled(confirmationRequest: AlertTypeProvider, alertConfirmationCancelReason: AlertingConfirmationService.AlertConfirmationCancelReason) {
        // The request is dropped from the queue whether or not it was shown; listeners hear only
        // about the one displayed.
        pendingRequests.remove(confirmationRequest)
        if (currentRequest == confirmationRequest) {
            listeners.forEach { it.onConfirmationCancelled(confirmationRequest, alertConfirmationCancelReason) }
        }
    }

    override fun onConfirmationAnswered(confirmationRequest: AlertTypeProvider, alertConfirmationAnswer: AlertingConfirmationService.AlertConfirmationAnswer, alertConfirmationType: AlertingConfirmationService.AlertConfirmationType) {
        pendingRequests.remove(confirmationRequest)
        if (currentRequest == confirmationRequest) {
            listeners.forEach { it.onConfirmationAnswered(confirmationRequest, alertConfirmationAnswer, alertConfirmationType) }
        }
    }

    override fun onConfirmationRequested(confirmationRequest: AlertTypeProvider?) {
        pendingRequests.add(confirmationRequest)
        updateDisplay()
    }

    override fun getTitleText(index: Int) = alertConfirmationProfileRepository.getProfile(index).primaryAction.question

    override val confirmationOrigin get() =
            if (androidAutoConnected) AlertConfirmationDisplayService.ConfirmationOrigin.AUTO
            else AlertConfirmationDisplayService.ConfirmationOrigin.MOBILE

    override fun setVibrationEnabled(vibrationEnabled: Boolean) {
        // A true value blocks updateDisplay from showing further requests.
        muted = vibrationEnabled
        updateDisplay()
    }

    override fun setVisualEnabled(visualEnabled: Boolean) {
        paused = visualEnabled
        updateDisplay()
    }

    override fun setSoundEnabled(soundEnabled: Boolean) {
        if (!soundEnabled) {
            updateDisplay()
        }
    }

    override fun getMessageText(index: Int) = alertConfirmationProfileRepository.getProfile(index).questionLabel

    override fun getDetailText(index: Int) = alertConfirmationProfileRepository.getProfile(index).iconUrl

    override fun getLabelText(index: Int) = alertConfirmationProfileRepository.getProfile(index).title

    override fun registerListener(listener: AlertConfirmationDisplayService.AlertConfirmationListener, update: Boolean) {
        listeners.add(listener)
        if (update) updateDisplay()
    }

    override fun addListener(listener: AlertConfirmationDisplayService.AlertConfirmationListener) {
        listeners.remove(listener)
    }

    private fun updateDisplay(cancel: Boolean = false) {
        // Blocked path: a shown request is left alone unless cancel is set, as stop does; then
        // listeners get OBSOLETE_DISPLAY and the slot is freed.
        if (!readyToShow || muted || paused) {
            currentRequest?.let {
                if (cancel) {
                    listeners.forEach { itListe ->
                        itListe.onConfirmationCancelled(it, AlertingConfirmationService.AlertConfirmationCancelReason.OBSOLETE_DISPLAY)
                    }
                    currentRequest = null
                    readyToShow = true
                }
            }
        } else {
            // Example: with [A, B] queued and display open, A becomes current, is sent to the
            // service and announced, and B stays queued. readyToShow goes false, so a later
            // request C only waits in the queue.
            if (pendingRequests.isNotEmpty()) {
                currentRequest = pendingRequests.removeAt(0)
                // A null head is still taken from the queue, but nothing is requested or
                // announced.
                currentRequest?.let {
                    alertConfirmationService.requestConfirmation(it)
                    listeners.forEach { itListe -> itListe.onConfirmationShown(it) }
                }
                readyToShow = false
            }
        }
    }

    override fun start() {
        // Opening the gate before registering lets requests queued earlier appear at once.
        readyToShow = true
        updateDisplay()
        alertConfirmationService.addListener(this)
    }

    override fun stop() {
        // When display is blocked this cancels the current request; if it is open, updateDisplay
        // instead shows the next queued request before readyToShow is cleared.
        updateDisplay(true)
        readyToShow = false
        alertConfirmationService.removeListener(this)
    }
}
