package com.fenlerix.android.configuration

import alertlistener.AlertDeclarationListener
import alerting.listener.UserEventDeclarerImpl
import com.fenlerix.android.service.alerting.AlertingService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object DrasaTroListenerDefinition : (Scope, DefinitionParameters) -> AlertDeclarationListener {
    override fun invoke(scope: Scope, it: DefinitionParameters): AlertDeclarationListener {
        // The explicit AlertingService type argument picks the binding. Resolution fails if no
        // AlertingService is registered in the scope.
        return UserEventDeclarerImpl(
                scope.get<AlertingService>())
    }
}
