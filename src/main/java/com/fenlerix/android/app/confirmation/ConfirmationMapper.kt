package com.fenlerix.android.app.confirmation

import com.fenlerix.android.model.ConfirmationAnswerListener
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel

/**
 * Converts alert confirmations between the engine's model and the alerting library's, and makes
 * the answer listener of a confirmation the library asks for.
 */
interface ConfirmationMapper {
    fun toCompatibleEvent(confirmModel: AlertConfirmationModel): CompatibleConfirmationEvent

    fun toAlertConfirmationModel(compatibleConfirmationEvent: CompatibleConfirmationEvent): AlertConfirmationModel

    fun createAlertModel(confirmableAlertEvent: ConfirmableAlertEvent): ConfirmationAnswerListener
}
