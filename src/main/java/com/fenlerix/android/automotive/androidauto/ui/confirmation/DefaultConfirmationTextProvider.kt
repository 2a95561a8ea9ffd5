/*
 * Builds the texts ConfirmationScreen shows, using the alert profile for the question and
 * ConfirmationStrings for answer toasts. Both INTERRUPTED and getConfirmationTitle give the
 * not-answered text.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation

import alert2.AlertTypeProvider
import alerting.profile3.AlertingProfileProvider
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationAnswer

class DefaultConfirmationTextProvider(private val alertConfirmationProfileRepository: AlertingProfileProvider,
                                      private val strings: ConfirmationStrings) : ConfirmationTextFormatter {

    override fun formatAnswer(answer: AlertConfirmationAnswer): String {
        return when (answer) {
            AlertConfirmationAnswer.CONFIRMED -> formatAnswer(strings.getYesText())
            AlertConfirmationAnswer.OBSOLETE -> formatAnswer(strings.getNoText())
            AlertConfirmationAnswer.UNKNOWN -> formatAnswer(strings.getDontKnowText())
            AlertConfirmationAnswer.INTERRUPTED -> getConfirmationTitle()
        }
    }

    /**
     * A null request gives an empty string. Otherwise the profile is looked up by the alert type's
     * code and supplies the title and question label.
     */
    override fun formatConfirmation(request: AlertTypeProvider?): String {
        return request?.let { alert ->
            "${alertConfirmationProfileRepository.getProfile(alert.alertType.code).let { "${it.title} ${it.questionLabel}"}}"
        } ?: ""
    }

    private fun formatAnswer(answerLabel: String) : String {
        // The result is answer text, a space, the label, a newline, then thanks text. For example,
        // "A", "yes" and "T" give "A yes\nT".
        return "${strings.getAnswerText()} $answerLabel${"\n"}${strings.getThanksText()}"
    }

    override fun getConfirmationTitle(): String {
        return strings.getNotAnsweredText()
    }

}
