/*
 * Contract for the texts shown on the alert confirmation screen: the question for a request, the
 * reply to a given answer, and a not-answered message.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation

import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService

interface ConfirmationScreenMessageProvider {
    fun messageForAnswer(answer: AlertingConfirmationService.AlertConfirmationAnswer): String
    fun questionText(request: AlertConfirmationRequest?): String
    fun getNotAnsweredMessage(): String
}
