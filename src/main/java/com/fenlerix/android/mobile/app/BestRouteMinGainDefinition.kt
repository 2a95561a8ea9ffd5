package com.fenlerix.android.mobile.app

import callbacks.IndexMapProvider
import com.fenlerix.android.jump.service.BestRouteMinGainProvider
import org.koin.core.scope.Scope

object BestRouteMinGainDefinition: Function2<Scope, zt.a_2, IndexMapProvider> {
    /**
     * It is exposed as IndexMapProvider, not BestRouteMinGainProvider, and its dependency is
     * resolved by inferred type.
     */
    override fun invoke(scope: Scope, it: zt.a_2): IndexMapProvider = BestRouteMinGainProvider(
        scope.get()
    )
}
