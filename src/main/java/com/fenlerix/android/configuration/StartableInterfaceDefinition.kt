package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import startable.StartableInterface
import app.lifecycle.startable.StartableListeners

object StartableInterfaceDefinition : Function2<Scope, DefinitionParameters, StartableInterface> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StartableInterface {
        // Exposes the StartableListeners resolved from the scope under this interface and makes no
        // separate object.
        return scope.get<StartableListeners>()
    }
}
