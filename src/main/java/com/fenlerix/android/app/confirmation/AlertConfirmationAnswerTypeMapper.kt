/*
 * Translates the alerting library's confirmation answer and input-type enums into the feedback
 * model's equivalents through two lookup tables. Callers read them with getValue, which is how the
 * withDefault fallbacks take effect; plain get or [] would still return null for an unlisted key.
 */
package com.fenlerix.android.app.confirmation

import com.fenlerix.libraries.alerting.model.ConfirmableAnswerType
import com.fenlerix.library.common.model.feedback.AlertConfirmationAnswerType

object AlertConfirmationAnswerTypeMapper {
    /**
     * Most entries only gain a CONFIRMATION_ prefix, but REJECTION maps to CONFIRMATION_NACK and
     * UNCERTAIN to CONFIRMATION_DONT_KNOW.
     */
    val answerMap: Map<ConfirmableAnswerType.ConfirmableAnswer, AlertConfirmationAnswerType.AlertConfirmationAnswer> = mapOf(
        ConfirmableAnswerType.ConfirmableAnswer.TIMEOUT to AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_TIMEOUT,
        ConfirmableAnswerType.ConfirmableAnswer.CONFIRMATION to AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_ACK,
        ConfirmableAnswerType.ConfirmableAnswer.REJECTION to AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_NACK,
        ConfirmableAnswerType.ConfirmableAnswer.UNCERTAIN to AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_DONT_KNOW,
        ConfirmableAnswerType.ConfirmableAnswer.AUTO to AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_AUTO,
        ConfirmableAnswerType.ConfirmableAnswer.INTERRUPT to AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_INTERRUPT).withDefault {
        // An unlisted answer is treated the same as UNCERTAIN.
        AlertConfirmationAnswerType.AlertConfirmationAnswer.CONFIRMATION_DONT_KNOW
    }

    /**
     * VOICE becomes VOCAL on the feedback side, and an unlisted type falls back to UNKNOWN.
     */
    val typeMap: Map<ConfirmableAnswerType.ConfirmableType, AlertConfirmationAnswerType.AlertConfirmationType> = mapOf(
        ConfirmableAnswerType.ConfirmableType.UNKNOWN to AlertConfirmationAnswerType.AlertConfirmationType.UNKNOWN,
        ConfirmableAnswerType.ConfirmableType.TACTILE to AlertConfirmationAnswerType.AlertConfirmationType.TACTILE,
        ConfirmableAnswerType.ConfirmableType.VOICE to AlertConfirmationAnswerType.AlertConfirmationType.VOCAL).withDefault {
        AlertConfirmationAnswerType.AlertConfirmationType.UNKNOWN
    }
}
