package com.fenlerix.android.configuration

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Binds the registry that hands the engine's service to its listeners once it is available; each
 * invoke builds a new one over the application's ServiceProvider.
 */
internal object ServiceRegistryDefinition : Function2<Scope, DefinitionParameters, ServiceBindingProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceBindingProvider {
        return NotificationGenerator(scope.get())
    }
}
