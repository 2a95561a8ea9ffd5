/*
 * Koin definition that builds a DualSimChecker as the DualSimService from the Android application
 * and the OperatorService single.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.mobile.services.operator.OperatorService
import device.sim.DualSimService
import device.sim.DualSimChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DualSimServiceDefinition : Function2<Scope, DefinitionParameters, DualSimService> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DualSimService {
        // Resolving OperatorService here creates that single on first use, and with it the
        // RouteController it needs.
        return DualSimChecker(
            scope.androidApplication(),
            scope.get<OperatorService>(null, null)
        )
    }

}
