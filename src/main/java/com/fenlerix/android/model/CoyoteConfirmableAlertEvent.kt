package com.fenlerix.android.model

/**
 * Implementations pass the user's answer, and how it was given, to the alert being confirmed.
 */
interface CoyoteConfirmableAlertEvent {

    /**
     * Ref to the alert id
     */
    val id: Int

    /**
     * The given answer, passed on to the API as a {@link ConfirmableAnswerType}
     * @param answer the given answer
     * @param type how the answer was given
     */
    fun answer(answer: ConfirmationAnswerType.ConfirmationAnswer, type: ConfirmationAnswerType.ConfirmationType)
}
