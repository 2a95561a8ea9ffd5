package com.fenlerix.android.configuration

import com.fenlerix.android.jump.service.freemium.DefaultFreemiumService
import freemium.FreemiumService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Configure the freemiumService.
 */
internal object FreemiumServiceDefinition : Function2<Scope, DefinitionParameters, FreemiumService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FreemiumService {
        // Named arguments tie each scope lookup to its constructor parameter, so each get()
        // resolves that parameter's type.
        return DefaultFreemiumService(
            appConfigurationRepository = scope.get(),
            trackingService = scope.get(),
            unlockProfileRepository = scope.get()
        )
    }
}
