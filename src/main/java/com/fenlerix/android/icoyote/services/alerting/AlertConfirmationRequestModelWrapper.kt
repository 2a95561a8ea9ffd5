/*
 * Adapts a confirmable alert event to the AlertConfirmationRequest interface and forwards
 * confirmation answers back to that event. User answers go through ConfirmationAnswerTypeMapper.
 * Automatic, timeout and interrupt answers pass fixed constants straight to the event.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.app.confirmation.ConfirmationAnswerTypeMapper
import com.fenlerix.android.model.ConfirmationAnswerType
import com.fenlerix.android.model.CoyoteConfirmableAlertEvent
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest
import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService

class AlertConfirmationRequestModelWrapper(val coyoteConfirmableAlertEvent: CoyoteConfirmableAlertEvent): AlertConfirmationRequest {

    /**
     * The lambda reads lazyId only when the AlertType is invoked, so it does not matter that the
     * lazy delegate is declared on the next line; the event id is read at most once.
     */
    override val alertType: AlertType = AlertType { lazyId }
    private val lazyId: Int by lazy { coyoteConfirmableAlertEvent.id }

    /**
     * Map.getValue throws NoSuchElementException if either mapper lacks an entry for the given
     * answer or type, and then no answer reaches the event.
     */
    fun submitAnswer(confirmationAnswer: AlertingConfirmationService.AlertConfirmationAnswer,
                     confirmationType : AlertingConfirmationService.AlertConfirmationType ) {
        coyoteConfirmableAlertEvent.answer(
            ConfirmationAnswerTypeMapper.confirmationAnswerMapping.getValue(confirmationAnswer),
            ConfirmationAnswerTypeMapper.confirmationTypeMapping.getValue(confirmationType)
        )
    }

    /**
     * The system-generated answers below skip the mappers and always send ConfirmationType.UNKNOWN
     * alongside their fixed answer.
     */
    fun sendAutoConfirmation() {
        coyoteConfirmableAlertEvent.answer(ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_AUTO, ConfirmationAnswerType.ConfirmationType.UNKNOWN)
    }

    fun sendTimeoutConfirmation() {
        coyoteConfirmableAlertEvent.answer(ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_TIMEOUT, ConfirmationAnswerType.ConfirmationType.UNKNOWN)
    }

    fun sendInterruptConfirmation() {
        coyoteConfirmableAlertEvent.answer(ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_INTERRUPT, ConfirmationAnswerType.ConfirmationType.UNKNOWN)
    }

    /**
     * Sends exactly the same INTERRUPT answer with UNKNOWN type as sendInterruptConfirmation, so
     * the event cannot tell the two calls apart.
     */
    fun sendInterruptConfirmationRepeat() {
        coyoteConfirmableAlertEvent.answer(ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_INTERRUPT, ConfirmationAnswerType.ConfirmationType.UNKNOWN)
    }
}
