/*
 * Declares two-way conversion between the app's alert confirmation model and the alerting
 * library's compatible confirmation event. It also wraps a library confirmable alert in the app's
 * own event type.
 */
package com.fenlerix.android.app.confirmation

import com.fenlerix.android.model.CoyoteConfirmableAlertEvent
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel

interface CompatibleConfirmationMapperService {
    fun toCompatibleEvent(confirmModel: AlertConfirmationModel): CompatibleConfirmationEvent
    fun toConfirmationModel(compatibleConfirmationEvent: CompatibleConfirmationEvent): AlertConfirmationModel
    fun toCoyoteEvent(confirmableAlertEvent: ConfirmableAlertEvent): CoyoteConfirmableAlertEvent
}
