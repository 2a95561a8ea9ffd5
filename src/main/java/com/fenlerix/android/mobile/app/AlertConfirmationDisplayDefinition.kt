/*
 * Builds MobileAlertConfirmationDisplayService for Koin, exposed as
 * AlertConfirmationDisplayService.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.mobile.services.confirmation.MobileAlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import org.koin.core.scope.Scope

object AlertConfirmationDisplayDefinition: Function2<Scope, DefinitionParameters, AlertConfirmationDisplayService> {
    /**
     * Each scope.get() resolves the type of the matching constructor parameter, so all three must
     * be registered in Koin.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): AlertConfirmationDisplayService = MobileAlertConfirmationDisplayService(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
