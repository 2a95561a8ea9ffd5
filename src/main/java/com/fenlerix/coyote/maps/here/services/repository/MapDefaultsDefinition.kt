/*
 * Koin definition that returns a new MapDefaults and needs nothing from the scope or from the
 * definition parameters.
 */
package com.fenlerix.coyote.maps.here.services.repository

import defaults.MapDefaults
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapDefaultsDefinition: Function2<Scope, DefinitionParameters, MapDefaults> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapDefaults {
        return MapDefaults()
    }
}
