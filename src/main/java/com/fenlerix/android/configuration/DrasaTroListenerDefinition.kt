/*
 * Supplies the DrasaTroListener binding as a UserEventDeclarerImpl, and Koin calls invoke when the
 * listener is resolved.
 */
package com.fenlerix.android.configuration

import alerting.listener.DrasaTroListener
import alerting.listener.UserEventDeclarerImpl
import com.fenlerix.android.service.alerting.AlertingService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object DrasaTroListenerDefinition : (Scope, DefinitionParameters) -> DrasaTroListener {
    override fun invoke(scope: Scope, it: DefinitionParameters): DrasaTroListener {
        // The explicit type argument makes the scope look up the AlertingService binding.
        return UserEventDeclarerImpl(
                scope.get<AlertingService>())
    }
}
