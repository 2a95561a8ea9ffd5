/*
 * Bridges the alerting confirmation services to Android Auto and cancels a shown confirmation that
 * stays unanswered past the timeout. The display listener registered in init turns shown requests
 * into requestSubject events, answers into answerSubject events and cancellations into
 * cancelSubject events. Showing a request schedules a delayed task that asks the alerting service
 * to cancel it. An answer or a cancellation stops that task. The answer methods forward to
 * answerConfirmation with a fixed answer.
 */
package com.fenlerix.android.automotive.androidauto.data.confirmation

import alert2.AlertTypeProvider
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationAnswer
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationCancelReason
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TimeoutAwareConfirmationService(
        private val alertingService: AlertingConfirmationService,
        alertConfirmationDisplayService: AlertConfirmationDisplayService,
        private val delayedTaskService: DelayedTaskService)
    : AndroidAutoConfirmationService {

    /**
     * BehaviorSubject replays the latest shown request to new subscribers, while cancellations
     * reach only current subscribers.
     */
    private val requestSubject = BehaviorSubject.create<AlertTypeProvider>()
    private val answerSubject = PublishSubject.create<AlertConfirmationAnswer>()
    private val cancelSubject = PublishSubject.create<AlertTypeProvider>()

    /**
     * Timeout task for the most recently shown request, cancelled when an answer or a cancellation
     * arrives.
     */
    private var pendingTimeout: DelayedTask? = null

    init {
        alertConfirmationDisplayService.registerListener(
                object : AlertConfirmationDisplayService.AlertConfirmationListener {
                    override fun onConfirmationAnswered(request: AlertTypeProvider,
                                    alertConfirmationAnswer: AlertConfirmationAnswer,
                                    alertConfirmationType: AlertingConfirmationService.AlertConfirmationType) {
                        // Stopping the timer first keeps an answered request from being cancelled
                        // later by onTimeout.
                        pendingTimeout?.cancel()
                        answerSubject.onNext(alertConfirmationAnswer)
                    }

                    override fun onConfirmationShown(request: AlertTypeProvider) {
                        showRequest(request)
                    }

                    override fun onConfirmationCancelled(request: AlertTypeProvider, alertConfirmationCancelReason: AlertConfirmationCancelReason) {
                        // A cancellation, whatever its reason, also stops the timer before
                        // subscribers hear of it.
                        pendingTimeout?.cancel()
                        cancelSubject.onNext(request)
                    }
                }, true)
    }

    /**
     * Publishes before scheduling, so subscribers see the request at once; with the 20-second
     * timeout, a request shown and never answered is cancelled through the alerting service 20
     * seconds later.
     */
    private fun showRequest(request: AlertTypeProvider) {
        requestSubject.onNext(request)
        pendingTimeout = delayedTaskService.schedule({ onTimeout(request) }, timeout)
    }

    private fun onTimeout(request: AlertTypeProvider) {
        alertingService.cancelConfirmation(request)
    }

    override fun getShownRequests(): Observable<AlertTypeProvider> = requestSubject

    override fun getCancelledRequests(): Observable<AlertTypeProvider> = cancelSubject

    /**
     * The answer methods differ only in the answer sent: CONFIRMED, UNKNOWN for ignore,
     * INTERRUPTED or OBSOLETE, each with the TACTILE type.
     */
    override fun confirmRequest(alertConfirmationRequest: AlertTypeProvider) {
        alertingService.answerConfirmation(alertConfirmationRequest, AlertConfirmationAnswer.CONFIRMED, AlertingConfirmationService.AlertConfirmationType.TACTILE)
    }

    override fun ignoreRequest(alertConfirmationRequest: AlertTypeProvider) {
        alertingService.answerConfirmation(alertConfirmationRequest, AlertConfirmationAnswer.UNKNOWN, AlertingConfirmationService.AlertConfirmationType.TACTILE)
    }

    override fun interruptRequest(alertConfirmationRequest: AlertTypeProvider) {
        alertingService.answerConfirmation(alertConfirmationRequest, AlertConfirmationAnswer.INTERRUPTED, AlertingConfirmationService.AlertConfirmationType.TACTILE)
    }

    override fun markObsolete(alertConfirmationRequest: AlertTypeProvider) {
        alertingService.answerConfirmation(alertConfirmationRequest, AlertConfirmationAnswer.OBSOLETE, AlertingConfirmationService.AlertConfirmationType.TACTILE)
    }
}
