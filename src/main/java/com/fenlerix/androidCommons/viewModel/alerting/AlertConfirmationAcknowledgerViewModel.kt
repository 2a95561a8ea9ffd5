/*
 * Registers as listener of the panel view model, records the user's choice from each answer or
 * cancel, and schedules an acknowledgement task that later runs the caller's callback. Each new
 * event cancels the run already scheduled and replaces the pending task. The pending flag is set
 * on scheduling and cleared by onAcknowledged only after the callback has run.
 */
package com.fenlerix.androidCommons.viewModel.alerting

import alert2.AlertTypeProvider
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import asset.copy.Consumer
import app.measure.Duration2
import app.concurrent.scheduling.Cancellable
import app.concurrent.scheduling.TaskScheduler
import viewmodel2.ObservableViewModel

/**
 * Shows the user's answer to an alert confirmation and acknowledges it after a delay
 */
class AlertConfirmationAcknowledgerViewModel(alertConfirmationPanelViewModel: AlertConfirmationViewModel,
                                             private val delayedTaskService: TaskScheduler,
                                             private val delay: Duration2) : ObservableViewModel(),
        AlertConfirmationViewModel.Listener {

    private val panelViewModel = alertConfirmationPanelViewModel

    /**
     * Task built for the latest event; reschedulePending reuses it and onAcknowledged clears it.
     */
    private var pendingAcknowledgement: Runnable? = null
    /**
     * Handle of the scheduled run, kept so that a newer event or reschedulePending can cancel it
     * before scheduling again.
     */
    private var scheduledAcknowledgement: Cancellable? = null

    enum class AlertConfirmationUserChoice {
        NEGATIVE,
        UNKNOWN,
        POSITIVE,
        TIMEOUT
    }
    private var pending: Boolean = false

    companion object {
        /**
         * What the pending acknowledgement (an AlertAcknowledgeTask) runs: the callback first,
         * then the pending state is cleared and observers are notified.
         */
        @JvmStatic
        fun onAcknowledged(acknowledgedCallback: Consumer<AlertTypeProvider>, request: AlertTypeProvider,
                           viewModel: AlertConfirmationAcknowledgerViewModel) {
            acknowledgedCallback.execute(request)
            viewModel.pending = false
            viewModel.notifyPropertyChanged(2)
            viewModel.pendingAcknowledgement = null
        }
    }
    private var userChoice: AlertConfirmationUserChoice? = null

    init {
        alertConfirmationPanelViewModel.setListener(this)
    }

    private fun showConfirmation(request: AlertTypeProvider, acknowledgedCallback: Consumer<AlertTypeProvider>, delayed: Boolean, choice: AlertConfirmationUserChoice) {
        pendingAcknowledgement = AlertAcknowledgeTask(acknowledgedCallback, request, this)
        notifyPropertyChanged(26)
        userChoice = choice
        notifyPropertyChanged(30)
        pending = true
        notifyPropertyChanged(2)
        // Cancelling first stops an earlier event's task from firing after this one has replaced
        // it.
        scheduledAcknowledgement?.cancel()
        // With zero delay the acknowledgement runs at once; otherwise the choice stays visible for
        // the configured delay.
        scheduledAcknowledgement = delayedTaskService.scheduleRepeating(pendingAcknowledgement, if (delayed) delay else Duration2.ZERO)
    }

    /**
     * Runs the waiting acknowledgement now instead of after the delay; does nothing when no
     * acknowledgement is pending.
     */
    fun reschedulePending() {
        if (pending) {
            scheduledAcknowledgement?.cancel()
            scheduledAcknowledgement = delayedTaskService.scheduleRepeating(pendingAcknowledgement, Duration2.ZERO)
        }
    }

    override fun onAnswer(request: AlertTypeProvider, answer: AlertingConfirmationService.AlertConfirmationAnswer, acknowledgedCallback: Consumer<AlertTypeProvider>) {
        // CONFIRMED maps to POSITIVE, OBSOLETE to NEGATIVE and UNKNOWN to UNKNOWN; any other
        // answer is shown as TIMEOUT.
        val choice = when(answer) {
            AlertingConfirmationService.AlertConfirmationAnswer.CONFIRMED -> AlertConfirmationUserChoice.POSITIVE
            AlertingConfirmationService.AlertConfirmationAnswer.OBSOLETE -> AlertConfirmationUserChoice.NEGATIVE
            AlertingConfirmationService.AlertConfirmationAnswer.UNKNOWN -> AlertConfirmationUserChoice.UNKNOWN
            else -> AlertConfirmationUserChoice.TIMEOUT
        }

        showConfirmation(request, acknowledgedCallback, true, choice)
    }

    override fun onCancel(request: AlertTypeProvider, cancelReason: AlertingConfirmationService.AlertConfirmationCancelReason, acknowledgedCallback: Consumer<AlertTypeProvider>) {
        // A cancel always shows TIMEOUT; it is delayed like an answer, except OBSOLETE_DISPLAY,
        // which is acknowledged with zero delay.
        showConfirmation(request, acknowledgedCallback,(cancelReason != AlertingConfirmationService.AlertConfirmationCancelReason.OBSOLETE_DISPLAY), AlertConfirmationUserChoice.TIMEOUT )
    }

    fun isPending(): Boolean {
        return pending
    }

    fun getUserChoice(): AlertConfirmationUserChoice? {
        return userChoice
    }

    /**
     * Detaches from the panel view model so that it stops calling into this cleared instance.
     */
    override fun onCleared() {
        panelViewModel.setListener(null)
    }
}
