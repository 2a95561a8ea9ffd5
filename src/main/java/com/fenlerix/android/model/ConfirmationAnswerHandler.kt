/*
 * Turns a user's answer to a confirmable alert into the alert library's answer type, records an
 * analytics event for most answers, and then hands the answer to the wrapped alert event.
 * notifyAnswer drives the whole flow, and trackAnswer only builds and sends the tracking event.
 * Each notifyAnswer call reports to the same alert event held for the handler's lifetime.
 */
package com.fenlerix.android.model

import analytics.ActionEvent
import app.locale.LocaleProvider
import com.fenlerix.android.app.alerting.ConfirmableAnswerTypeMapper
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAnswerType
import tracking.TrackingService

class ConfirmationAnswerHandler (private val alertEvent: ConfirmableAlertEvent,
                                 private val languageNotifierService: LocaleProvider,
                                 private val trackingService: TrackingService) : ConfirmationAnswerListener {
    /**
     * Identifies this listener by the wrapped alert's type.
     */
    override fun getId(): Int = alertEvent.type

    override fun notifyAnswer(answer: ConfirmationAnswerType.ConfirmationAnswer, type: ConfirmationAnswerType.ConfirmationType) {
        // getValue throws NoSuchElementException if either mapper lacks the key, so every answer
        // and type value must have an entry before the alert can be answered.
        val confirmableAnswerType = ConfirmableAnswerType(ConfirmableAnswerTypeMapper.answerMapper.getValue(answer), ConfirmableAnswerTypeMapper.typeMapper.getValue(type))
        val analyticsAnswer = when(confirmableAnswerType.confirmableAnswer) {
            ConfirmableAnswerType.ConfirmableAnswer.TIMEOUT -> "timeout"
            ConfirmableAnswerType.ConfirmableAnswer.INTERRUPT -> "interrupt"
            ConfirmableAnswerType.ConfirmableAnswer.CONFIRMATION -> "yes"
            ConfirmableAnswerType.ConfirmableAnswer.REJECTION -> "no"
            ConfirmableAnswerType.ConfirmableAnswer.UNCERTAIN -> "uncertain"
            else -> {
                // Answers with no analytics label skip tracking and are forwarded at once, and the
                // early return keeps the answer call at the end from running a second time.
                alertEvent.answer(confirmableAnswerType)
                return
            }
        }

        // For example, CONFIRMATION given by VOICE sends value "yes" with mode "vocal", while any
        // type outside these three sends nothing but is still answered below.
        when(confirmableAnswerType.confirmableType) {
            ConfirmableAnswerType.ConfirmableType.VOICE -> {
                trackAnswer(analyticsAnswer, "vocal")
            }
            ConfirmableAnswerType.ConfirmableType.TACTILE -> {
                trackAnswer(analyticsAnswer, "tactile")
            }
            ConfirmableAnswerType.ConfirmableType.UNKNOWN -> {
                trackAnswer(analyticsAnswer, "unknown")
            }
            else -> {
                // Nothing to track.
            }
        }
        // Runs after tracking, so the event is recorded before the alert reacts to the answer.
        alertEvent.answer(confirmableAnswerType)
    }

    fun trackAnswer(analyticsAnswer : String, type: String) {
        // Every event is marked successful, and type_alert carries the alert type as text, so type
        // 7 becomes "7".
        val event = ActionEvent(actionName = "alerting", actionCategory = "answer_confirmation", success = true)
        event.addAttribute("page_name", "confirmation")
        val trackedEvent = event.addAttribute("mode", type).apply {
            addAttribute("value", analyticsAnswer)
            addAttribute("type_alert", alertEvent.type.toString())
        }

        trackingService.track(trackedEvent)
    }
}
