/*
 * Koin definition that provides an OfflineMapsManager through HereOfflineMapsProvider. Its three
 * constructor arguments are resolved from the scope by parameter type, and this definition fails
 * if any of them is not registered.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.coyote.maps.here.services.offlinemaps.HereOfflineMapsProvider
import offlinemaps.OfflineMapsManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OfflineMapsManagerDefinition: Function2<Scope, DefinitionParameters, OfflineMapsManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OfflineMapsManager {
        return HereOfflineMapsProvider(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
