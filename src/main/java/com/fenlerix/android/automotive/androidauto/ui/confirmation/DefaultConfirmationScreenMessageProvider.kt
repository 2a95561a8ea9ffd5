/*
 * Builds confirmation screen texts by combining fixed resource strings with per-alert profile
 * labels. Each answer except an interrupted one is turned into a two-line acknowledgement, while
 * an interrupted answer falls back to the plain not-answered message. The question comes from the
 * confirmation profile of the request's alert type.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation

import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.coyote.services.alertingprofile.confirmation.AlertConfirmationProfileRepository

class DefaultConfirmationScreenMessageProvider(private val alertConfirmationProfileRepository: AlertConfirmationProfileRepository,
                                               private val confirmationScreenResourceProvider: ConfirmationScreenResourceProvider) : ConfirmationScreenMessageProvider {

    override fun messageForAnswer(answer: AlertingConfirmationService.AlertConfirmationAnswer): String {
        return when (answer) {
            AlertingConfirmationService.AlertConfirmationAnswer.CONFIRMED -> wrapMessage(confirmationScreenResourceProvider.yesText)
            AlertingConfirmationService.AlertConfirmationAnswer.OBSOLETE -> wrapMessage(confirmationScreenResourceProvider.noText)
            AlertingConfirmationService.AlertConfirmationAnswer.UNKNOWN -> wrapMessage(confirmationScreenResourceProvider.iDontKnowText)
            // INTERRUPTED skips the acknowledgement wrapper, so it yields exactly the same text as
            // getNotAnsweredMessage.
            AlertingConfirmationService.AlertConfirmationAnswer.INTERRUPTED -> getNotAnsweredMessage()
        }
    }

    override fun questionText(request: AlertConfirmationRequest?): String {
        // A null request gives an empty string; otherwise the profile's title and question label
        // are joined with a single space.
        return request?.let {
            val profile = alertConfirmationProfileRepository.getConfirmationProfile(request.alertType.getTypeId())
            "${profile.title} ${profile.questionLabel}"
        } ?: ""
    }

    override fun getNotAnsweredMessage(): String {
        return confirmationScreenResourceProvider.questionNotAnsweredText
    }

    /**
     * For example, answer text "A", yes text "Y" and thanks text "T" give "A Y", a newline, then
     * "T".
     */
    private fun wrapMessage(answerMessage: String) = "${confirmationScreenResourceProvider.answerText} $answerMessage\n" +
            "${confirmationScreenResourceProvider.thanksText}"
}
