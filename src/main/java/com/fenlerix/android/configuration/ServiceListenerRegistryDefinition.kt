/*
 * Gives Koin a new, empty ServiceListenerRegistry on each invoke, taking nothing from the scope
 * and ignoring the parameters.
 */
package com.fenlerix.android.configuration

import app.service2.ServiceListenerRegistry
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceListenerRegistryDefinition : Function2<Scope, DefinitionParameters, ServiceListenerRegistry> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceListenerRegistry {
        return ServiceListenerRegistry()
    }
}
