/*
 * Koin definition that produces the OperatorService as an OperatorServiceImpl built around the
 * RouteController single.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.operator.OperatorServiceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.route.RouteController

internal object OperatorServiceDefinition : Function2<Scope, DefinitionParameters, OperatorService> {

    /**
     * Because the module registers this as a single, DualSimServiceDefinition and every other
     * requester receive this same OperatorServiceImpl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OperatorService {
        // The RouteController single is the SIM info provider.
        return OperatorServiceImpl(
            scope.get<RouteController>(null, null)
        )
    }

}
