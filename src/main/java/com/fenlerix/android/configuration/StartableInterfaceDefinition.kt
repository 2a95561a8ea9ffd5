/*
 * Answers requests for Startable with the StartableListeners resolved from the scope.
 * StartableRegistryDefinition resolves that same binding for StartableRegistry.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.startable.Startable
import app.lifecycle.startable.StartableListeners

object StartableInterfaceDefinition : Function2<Scope, DefinitionParameters, Startable> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Startable {
        return scope.get<StartableListeners>()
    }
}
