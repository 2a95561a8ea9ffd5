package com.fenlerix.android.app.confirmation

import com.fenlerix.android.model.ConfirmationAnswerListener

/**
 * Receives the alerting library's confirmation requests and hands them to its listeners.
 */
interface ConfirmationHandler {

    interface RequestListener {
        fun onConfirmationRequest(answerListener: ConfirmationAnswerListener)

        fun onConfirmationInterrupted(answerListener: ConfirmationAnswerListener)
    }
}
