/*
 * Maps the declaration flow onto the alerting API. startDeclaration begins a user event through
 * the API and turns the DrasaTroType into a declaration method. cancelDeclaration or
 * commitDeclaration then acts on that pending event and clears it. The pending event and the
 * chosen method are state shared between calls, so start must run before commit for the method to
 * be applied.
 */
package com.fenlerix.android.service.alerting.declaration

import com.fenlerix.android.icoyote.services.alerting.AlertingApiFacade
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.coyote.services.declaration.UserEventAlertModel
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.libraries.alerting.model.UserEventParameters

class LibAlertingV2DeclarationService(private val alertingApi : AlertingApiFacade,
                                      declareUserEvent : DeclarableUserEvent?
): LibAlertingDeclarationService {

    /**
     * Pending event from the last startDeclaration. While it is null, cancel and commit do nothing
     * because of the safe calls.
     */
    private var declarableUserEvent : DeclarableUserEvent? = null

    private var declarationMethod : UserEventParameters.DeclarationMethod =  UserEventParameters.DeclarationMethod.TACTILE


    override fun startDeclaration(drasaTroType: DrasaTroService.DrasaTroType,
                                  rawLocationModel: LocationModel,
                                  mapMatchedocationModel: LocationModel) {
        declarableUserEvent = alertingApi.declareUserEventBegin(rawLocationModel, mapMatchedocationModel)
        // DEFAULT and BACKGROUND both map to TACTILE, and any type not listed throws
        // IllegalStateException.
        this.declarationMethod = when(drasaTroType){
            DrasaTroService.DrasaTroType.DEFAULT -> UserEventParameters.DeclarationMethod.TACTILE
            DrasaTroService.DrasaTroType.BUTTON -> UserEventParameters.DeclarationMethod.BUTTON
            DrasaTroService.DrasaTroType.VOICE ->  UserEventParameters.DeclarationMethod.VOCAL
            DrasaTroService.DrasaTroType.BACKGROUND -> UserEventParameters.DeclarationMethod.TACTILE
            DrasaTroService.DrasaTroType.AUTOMOTIVE -> UserEventParameters.DeclarationMethod.MIRROR
            else -> { throw IllegalStateException("Declaration type is undefined for alerting V2: $drasaTroType") }
        }

    }

    override fun cancelDeclaration() {
        declarableUserEvent?.cancel()
        declarableUserEvent = null
    }

    override fun commitDeclaration(userEventAlertModel: UserEventAlertModel, sendConfirmation: Boolean, isVoicePromptAvailable: Boolean) {
        // Builds the parameters from the alert type's code, the confirmation flag and the method
        // stored by startDeclaration.
        declarableUserEvent?.commit(UserEventParameters(userEventAlertModel.alertType.code, sendConfirmation, declarationMethod))
        // Clearing the event after the commit turns a second commit or cancel into a no-op until
        // the next start.
        declarableUserEvent = null
    }
}
