/*
 * Translates the alerting service's confirmation answers and input types into the app model's
 * enums, with defaults that apply when they are read through getValue.
 */
package com.fenlerix.android.app.confirmation

import com.fenlerix.android.model.ConfirmationAnswerType.ConfirmationAnswer
import com.fenlerix.android.model.ConfirmationAnswerType.ConfirmationType
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationAnswer
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationType

object ConfirmationAnswerTypeMapper {
    /**
     * OBSOLETE is reported as a rejection (CONFIRMATION_NACK), while UNKNOWN and any unlisted
     * answer become CONFIRMATION_DONT_KNOW.
     */
    val answerMap: Map<AlertConfirmationAnswer, ConfirmationAnswer> = mapOf(
        AlertConfirmationAnswer.OBSOLETE to ConfirmationAnswer.CONFIRMATION_NACK,
        AlertConfirmationAnswer.UNKNOWN to ConfirmationAnswer.CONFIRMATION_DONT_KNOW,
        AlertConfirmationAnswer.CONFIRMED to ConfirmationAnswer.CONFIRMATION_ACK,
        AlertConfirmationAnswer.INTERRUPTED to ConfirmationAnswer.CONFIRMATION_INTERRUPT).withDefault {
        ConfirmationAnswer.CONFIRMATION_DONT_KNOW
    }

    /**
     * Types map one to one by name, and an unlisted type read with getValue falls back to UNKNOWN.
     */
    val typeMap: Map<AlertConfirmationType, ConfirmationType> = mapOf(
        AlertConfirmationType.UNKNOWN to ConfirmationType.UNKNOWN,
        AlertConfirmationType.TACTILE to ConfirmationType.TACTILE,
        AlertConfirmationType.VOICE to ConfirmationType.VOICE).withDefault {
        ConfirmationType.UNKNOWN
    }
}
