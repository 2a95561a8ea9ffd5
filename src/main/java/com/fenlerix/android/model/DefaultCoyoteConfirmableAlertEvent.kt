/*
 * Wraps a library ConfirmableAlertEvent behind the app's interface. answer converts the app enums
 * to a ConfirmableAnswerType through the mapper tables. For five recognised answers it sends a
 * ConfirmationTrackEvent to the tracking service and then forwards the answer. Any other answer is
 * forwarded without tracking.
 */
package com.fenlerix.android.model

import com.fenlerix.android.app.alerting.ConfirmableAnswerTypeMapper
import com.fenlerix.coyote.services.language.LanguageNotifierService
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.ConfirmationTrackEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAnswerType

class DefaultCoyoteConfirmableAlertEvent(private val confirmableAlertEvent: ConfirmableAlertEvent,
                                         private val languageNotifierService: LanguageNotifierService,
                                         private val trackingService: TrackingService
) : CoyoteConfirmableAlertEvent {


    /**
     * Exposes the wrapped event's type, which answer also sends as the tracking category in string
     * form.
     */
    override val id: Int
        get() = confirmableAlertEvent.type

    override fun answer(answer: ConfirmationAnswerType.ConfirmationAnswer, type: ConfirmationAnswerType.ConfirmationType) {
        // Map.getValue throws NoSuchElementException if an enum value has no entry in either
        // mapper table.
        val answerType = ConfirmableAnswerType(ConfirmableAnswerTypeMapper.answerMapper.getValue(answer), ConfirmableAnswerTypeMapper.typeMapper.getValue(type))
        val provider : String?
        val category = confirmableAlertEvent.type.toString()
        val context : String?
        when(answerType.getConfirmableAnswer()) {
            ConfirmableAnswerType.ConfirmableAnswer.TIMEOUT -> {
                context = "timeout"
            }
            ConfirmableAnswerType.ConfirmableAnswer.UNCERTAIN -> {
                context = "uncertain"
            }
            ConfirmableAnswerType.ConfirmableAnswer.CONFIRMATION -> {
                context = "yes"
            }
            ConfirmableAnswerType.ConfirmableAnswer.REJECTION -> {
                context = "no"
            }
            ConfirmableAnswerType.ConfirmableAnswer.INTERRUPT -> {
                context = "interrupt"
            }
            else -> {
                confirmableAlertEvent.answer(answerType)
                return
            }
        }

        // Every type other than VOICE, including an unknown one, is tracked as "tactile".
        if (answerType.getConfirmableType() == ConfirmableAnswerType.ConfirmableType.VOICE) {
            provider = "vocale"
        } else {
            provider = "tactile"
        }

        trackingService.track(ConfirmationTrackEvent(provider, category, context))
        confirmableAlertEvent.answer(answerType)
    }

}
