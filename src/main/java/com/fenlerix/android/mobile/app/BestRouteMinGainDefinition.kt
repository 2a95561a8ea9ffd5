/*
 * Koin definition that supplies BestRouteMinGainProvider wherever an IndexMapProvider is
 * requested.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import callbacks.IndexMapProvider
import com.fenlerix.android.jump.service.BestRouteMinGainProvider
import org.koin.core.scope.Scope

object BestRouteMinGainDefinition: Function2<Scope, DefinitionParameters, IndexMapProvider> {
    /**
     * Its single dependency is resolved from the scope by the constructor's parameter type.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IndexMapProvider = BestRouteMinGainProvider(
        scope.get()
    )
}
