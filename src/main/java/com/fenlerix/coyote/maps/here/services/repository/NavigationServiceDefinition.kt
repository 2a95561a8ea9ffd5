/*
 * Koin definition that builds HereNavigationService as the NavigationService and resolves all nine
 * constructor arguments from the calling scope.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationService
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigationServiceDefinition: Function2<Scope, DefinitionParameters, NavigationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NavigationService {
        // Each get() infers its type from the matching constructor parameter, so every one of
        // those types must be registered.
        return HereNavigationService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
