/*
 * Adapts a confirmation-answer listener for the alert layer: it exposes the listener's id through
 * an AlertType and sends alert answers back to the listener as model answers. sendAnswer
 * translates the service's answer and type enums through ConfirmationAnswerTypeMapper. The answer
 * helpers send a fixed outcome paired with ConfirmationType.UNKNOWN. The listener id is read only
 * when the lambda given to AlertType is invoked, not at construction.
 */
package com.fenlerix.android.service.alerting

import alert2.AlertType
import alert2.AlertTypeProvider
import com.fenlerix.android.app.confirmation.ConfirmationAnswerTypeMapper
import com.fenlerix.android.model.ConfirmationAnswerListener
import com.fenlerix.android.model.ConfirmationAnswerType.ConfirmationAnswer
import com.fenlerix.android.model.ConfirmationAnswerType.ConfirmationType
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationAnswer
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationType

class AlertConfirmationRequestModelWrapper(private val alertEvent: ConfirmationAnswerListener): AlertTypeProvider {

    /**
     * Reads alertEvent.id once, on first access, and caches it, so any later change to the
     * listener's id is not seen.
     */
    private val lazyId: Lazy<Int> = lazy { alertEvent.id }

    companion object {
        /**
         * Private extension property that lets the AlertType lambda below reach the lazy id; every
         * call after the first returns the cached value.
         */
        private val AlertConfirmationRequestModelWrapper.getLazyId: Int
            get() = this.lazyId.value
    }

    private val alertType: AlertType = AlertType { getLazyId }

    fun sendAnswer(confirmationAnswer: AlertConfirmationAnswer, confirmationType: AlertConfirmationType) {
        // getValue throws NoSuchElementException when a key is absent, so both mapper maps must
        // cover every value passed in; if either lookup fails, notifyAnswer is not called.
        val p = ConfirmationAnswerTypeMapper.answerMap.getValue(confirmationAnswer)
        val t = ConfirmationAnswerTypeMapper.typeMap.getValue(confirmationType)
        alertEvent.notifyAnswer(p,t)
    }

    fun answerAuto() {
        alertEvent.notifyAnswer(ConfirmationAnswer.CONFIRMATION_AUTO,ConfirmationType.UNKNOWN)
    }

    fun answerTimeout() {
        alertEvent.notifyAnswer(ConfirmationAnswer.CONFIRMATION_TIMEOUT,ConfirmationType.UNKNOWN)
    }
    fun answerInterrupt() {
        alertEvent.notifyAnswer(ConfirmationAnswer.CONFIRMATION_INTERRUPT,ConfirmationType.UNKNOWN)
    }
    fun answerInterruptRetry() {
        alertEvent.notifyAnswer(ConfirmationAnswer.CONFIRMATION_INTERRUPT,ConfirmationType.UNKNOWN)
    }

    fun getAlertEvent(): ConfirmationAnswerListener {
        return alertEvent
    }

    override fun getAlertType(): AlertType {
        return alertType
    }


}
