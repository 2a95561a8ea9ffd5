/*
 * Turns an alert-confirmation answer into the string resource that acknowledges it; positive and
 * negative answers share one thanks text.
 */
package com.fenlerix.android.view.alerting

import androidx.annotation.StringRes

import com.fenlerix.android.frontend.R
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel

/**
 * The receiver is nullable, so a null choice is accepted and falls to the else branch, giving
 * R.string.empty_string.
 */
@StringRes
fun AlertConfirmationAcknowledgerViewModel.AlertConfirmationUserChoice?.choiceToStringRes(): Int {
    return when(this) {
        AlertConfirmationAcknowledgerViewModel.AlertConfirmationUserChoice.POSITIVE,
        AlertConfirmationAcknowledgerViewModel.AlertConfirmationUserChoice.NEGATIVE -> R.string.declaration_confirmation_poi_thanks
        AlertConfirmationAcknowledgerViewModel.AlertConfirmationUserChoice.TIMEOUT -> R.string.question_not_answered
        AlertConfirmationAcknowledgerViewModel.AlertConfirmationUserChoice.UNKNOWN -> R.string.question_answered_i_dont_know
        else -> R.string.empty_string
    }
}
