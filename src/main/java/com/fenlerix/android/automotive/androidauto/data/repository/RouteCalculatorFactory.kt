package com.fenlerix.android.automotive.androidauto.data.repository

import coyote.service.ready.RouteCalculator
import com.fenlerix.androidCommons.services.IxnoRioListener
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import org.koin.core.scope.Scope
import app.positioning.source.PositionSourceFactory
import routing.RoutingRequestFactory
import zt.a_2

object RouteCalculatorFactory : Function2<Scope, a_2, RouteCalculator> {
    override fun invoke(p1: Scope, p2: a_2): RouteCalculator {
        // Resources come from the object that static call returns for the scope, not from a scope
        // lookup.
        return RoutingRequestFactory(
            positionSourceFactory = p1.get<PositionSourceFactory>(),
            resources = com.google.firebase.a_2.g(p1).resources,
            mapErrorService = p1.get<MapErrorService>(),
            ixnoRioListener = p1.get<IxnoRioListener>()
        )
    }
}
