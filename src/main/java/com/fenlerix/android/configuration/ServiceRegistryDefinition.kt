package com.fenlerix.android.configuration

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import service.DefaultServiceRegistry
import service.ServiceRegistry

/**
 * Binds ServiceRegistry to DefaultServiceRegistry; each invoke builds a new instance.
 */
internal object ServiceRegistryDefinition : Function2<Scope, DefinitionParameters, ServiceRegistry> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceRegistry {
        return DefaultServiceRegistry()
    }
}
