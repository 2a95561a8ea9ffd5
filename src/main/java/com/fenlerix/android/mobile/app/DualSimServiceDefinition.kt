package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.operator.OperatorService
import device.sim.DualSimService
import dualsim.DualSimServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DualSimServiceDefinition : Function2<Scope, ParametersHolder, DualSimService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DualSimService {
        // Requesting this service also builds the OperatorService single, and with it the
        // RouteController, if they do not exist yet.
        return DualSimServiceImpl(
            com.google.firebase.a_2.g(scope),
            scope.get<OperatorService>(null, null)
        )
    }

}
