/*
 * Holds two fixed lookup tables that translate confirmation answers and confirmation types from
 * the app model into the alerting library's equivalents.
 */
package com.fenlerix.android.app.alerting

import com.fenlerix.android.model.ConfirmationAnswerType
import com.fenlerix.libraries.alerting.model.ConfirmableAnswerType

object ConfirmableAnswerTypeMapper {

    /**
     * Each of the six answers maps one-to-one; withDefault applies only through getValue, which
     * returns INTERRUPT for an unmapped key, while get or indexing still returns null.
     */
    val answerMapper: Map<ConfirmationAnswerType.ConfirmationAnswer, ConfirmableAnswerType.ConfirmableAnswer> =
        mapOf(
            ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_TIMEOUT to ConfirmableAnswerType.ConfirmableAnswer.TIMEOUT,
            ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_ACK to ConfirmableAnswerType.ConfirmableAnswer.CONFIRMATION,
            ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_NACK to ConfirmableAnswerType.ConfirmableAnswer.REJECTION,
            ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_DONT_KNOW to ConfirmableAnswerType.ConfirmableAnswer.UNCERTAIN,
            ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_AUTO to ConfirmableAnswerType.ConfirmableAnswer.AUTO,
            ConfirmationAnswerType.ConfirmationAnswer.CONFIRMATION_INTERRUPT to ConfirmableAnswerType.ConfirmableAnswer.INTERRUPT
        ).withDefault { ConfirmableAnswerType.ConfirmableAnswer.INTERRUPT }

    /**
     * Likewise getValue falls back to UNKNOWN for a type missing from the three entries, whereas
     * plain get returns null.
     */
    val typeMapper : Map<ConfirmationAnswerType.ConfirmationType, ConfirmableAnswerType.ConfirmableType> =
        mapOf(
            ConfirmationAnswerType.ConfirmationType.UNKNOWN to ConfirmableAnswerType.ConfirmableType.UNKNOWN,
            ConfirmationAnswerType.ConfirmationType.TACTILE to ConfirmableAnswerType.ConfirmableType.TACTILE,
            ConfirmationAnswerType.ConfirmationType.VOICE to ConfirmableAnswerType.ConfirmableType.VOICE
        ).withDefault { ConfirmableAnswerType.ConfirmableType.UNKNOWN }
}
