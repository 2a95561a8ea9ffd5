/*
 * Builds a new StartableListeners. The Startable and StartableRegistry definitions both resolve
 * their objects through this binding.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.lifecycle.startable.StartableListeners

object StartableListenersDefinition : Function2<Scope, DefinitionParameters, StartableListeners> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StartableListeners {
        return StartableListeners()
    }
}
