/*
 * Defines the declaration flow for user alerts: start a declaration with a DrasaTroType and two
 * locations, then end it by either cancelling it or committing it with the alert model and
 * confirmation flags.
 */
package com.fenlerix.android.service.alerting.declaration

import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.coyote.services.declaration.UserEventAlertModel
import com.fenlerix.libraries.geocontent.model.LocationModel

/**
 * Interface du module de déclaration.
 */
interface LibAlertingDeclarationService {

    /**
     * Receives both the raw location and the map-matched location of the point being declared.
     */
    fun startDeclaration(drasaTroType: DrasaTroService.DrasaTroType,
                         rawLocationModel : LocationModel,
                         mapMatchedocationModel : LocationModel)
    fun cancelDeclaration()
    fun commitDeclaration(userEventAlertModel : UserEventAlertModel,
                          sendConfirmation : Boolean,
                          isVoicePromptAvailable: Boolean)
}
