/*
 * Creates the RouteCalculator as a RoutingRequestFactory wired with the PositionSourceFactory as
 * route settings, the application resources, the map error service and an IxnoRioListener.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import coyote.service.ready.RouteCalculator
import com.fenlerix.androidCommons.services.IxnoRioListener
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import app.positioning.source.PositionSourceFactory
import routing.RoutingRequestFactory
import org.koin.core.parameter.DefinitionParameters

object RouteCalculatorFactory : Function2<Scope, DefinitionParameters, RouteCalculator> {
    /**
     * Both this object and PositionAwareItineraryEngineFactory produce a RouteCalculator, so their
     * registrations need distinct qualifiers or scopes to coexist in Koin.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): RouteCalculator {
        // Resources come from the application Koin was started with, not from a scope lookup.
        return RoutingRequestFactory(
            routeSettings = p1.get<PositionSourceFactory>(),
            resources = p1.androidApplication().resources,
            mapErrorService = p1.get<MapErrorService>(),
            listener = p1.get<IxnoRioListener>()
        )
    }
}
