/*
 * Declares how alert confirmations are committed and how a listener for confirmation events is
 * registered.
 */
package com.fenlerix.android.service.confirmation

import com.fenlerix.libraries.alerting.AlertConfirmationEventListener
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel

interface LibConfirmationService{
    fun sendConfirmation(alertConfirmationModel: AlertConfirmationModel)
    fun setAlertConfirmationEventListener(alertConfirmationListener: AlertConfirmationEventListener)
}
