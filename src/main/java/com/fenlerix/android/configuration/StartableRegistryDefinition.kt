/*
 * Answers requests for StartableRegistry with the StartableListeners resolved from the scope. This
 * is the same binding that StartableInterfaceDefinition returns as Startable.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.lifecycle.startable.StartableListeners
import app.lifecycle.startable.StartableRegistry

object StartableRegistryDefinition : Function2<Scope, DefinitionParameters, StartableRegistry> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StartableRegistry {
        return scope.get<StartableListeners>()
    }
}
