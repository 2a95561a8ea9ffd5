/*
 * Koin definition that builds the PositionListener binding as a MapPositionResolver, giving it one
 * dependency resolved by type from the scope and ignoring the parameters.
 */
package com.fenlerix.coyote.maps.here.services.repository

import com.fenlerix.coyote.maps.here.services.utils.MapPositionResolver
import mapposition.PositionListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapPositionResolverDefinition : (Scope, ParametersHolder) -> PositionListener {
    override fun invoke(module: Scope, parameters: ParametersHolder): PositionListener {
        return MapPositionResolver(
           module.get()

        )
    }

}
