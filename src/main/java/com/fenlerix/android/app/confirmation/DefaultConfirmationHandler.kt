package com.fenlerix.android.app.confirmation

import alerting.confirmation.AlertConfirmationHandler
import com.fenlerix.android.model.ConfirmationAnswerListener
import com.fenlerix.libraries.alerting.AlertConfirmationEventListener
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList

/**
 * Listens to the alerting library's confirmation requests: each request becomes an answer
 * listener (through the mapper) that the request listeners are told of. A request the driver must
 * not be bothered with (over the alert's speed limit) is interrupted at once; requests still
 * pending are interrupted when the driver goes over the limit.
 */
class DefaultConfirmationHandler(
    alertConfirmationHandler: AlertConfirmationHandler,
    private val autoInterruptConfirmation: AutoInterruptConfirmation,
    private val confirmationMapper: ConfirmationMapper
) : ConfirmationHandler, AlertConfirmationEventListener, CongestionHandler {

    private val listeners = UniqueSafelyIterableArrayList<ConfirmationHandler.RequestListener>()
    private val pendingRequests = LinkedHashMap<ConfirmationAnswerListener, ConfirmableAlertEvent>()

    init {
        alertConfirmationHandler.setAlertConfirmationEventListener(this)
        autoInterruptConfirmation.listener = this
    }

    fun addListener(listener: ConfirmationHandler.RequestListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConfirmationHandler.RequestListener) {
        listeners.remove(listener)
    }

    override fun onConfirmationRequested(alertEvent: ConfirmableAlertEvent) {
        val answerListener = confirmationMapper.createAlertModel(alertEvent)
        if (autoInterruptConfirmation.shouldInterrupt(alertEvent)) {
            listeners.forEach { it.onConfirmationInterrupted(answerListener) }
        } else {
            synchronized(pendingRequests) { pendingRequests[answerListener] = alertEvent }
            listeners.forEach { it.onConfirmationRequest(answerListener) }
        }
    }

    override fun onSpeedLimitExceeded() {
        val interrupted = synchronized(pendingRequests) {
            pendingRequests.filterValues { autoInterruptConfirmation.shouldInterrupt(it) }.keys.toList()
                .also { it.forEach(pendingRequests::remove) }
        }
        interrupted.forEach { answerListener -> listeners.forEach { it.onConfirmationInterrupted(answerListener) } }
    }
}
