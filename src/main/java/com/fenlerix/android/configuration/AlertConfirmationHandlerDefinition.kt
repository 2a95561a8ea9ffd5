/*
 * Builds the AlertConfirmationHandler as an AlertConfirmationForwarder over the AlertingService
 * from the Koin scope. Before returning it, the definition registers that same forwarder with the
 * application as a service binding listener, so the object Koin hands out is also the one that
 * hears of bindings.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.alerting.AlertingService
import alerting.confirmation.AlertConfirmationForwarder
import alerting.confirmation.AlertConfirmationHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlertConfirmationHandlerDefinition : Function2<Scope, DefinitionParameters, AlertConfirmationHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertConfirmationHandler {
        val alertConfirmationForwarder = AlertConfirmationForwarder(scope.get<AlertingService>())
        (scope.androidApplication() as CoyoteApplication).addServiceBindingListener(alertConfirmationForwarder)
        return alertConfirmationForwarder
    }
}
