package com.fenlerix.coyote.services.confirmation

import com.fenlerix.coyote.model.alerting.AlertType

/**
 * Service intended to provide the main title and the question being displayed in confirmation views.
 */
interface ConfirmationDisplayService {

    /** question to be presented, e.g. Object on the way ?*/
    fun questionLabelFor(alertType: AlertType): String

    /** title if needed, e.g "Shared alert" or "speed control ahead"*/
    fun titleFor(alertType: AlertType): String

    /**
     * Icon URL associated to the given alertType
     */
    fun iconUrlFor(alertType: AlertType): String

}
