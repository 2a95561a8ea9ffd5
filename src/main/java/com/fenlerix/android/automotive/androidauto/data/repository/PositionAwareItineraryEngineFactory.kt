/*
 * Wraps the route calculator registered under the HereItineraryComputingEngine qualifier in a
 * PositionAwareItineraryEngine, and hands the result back as a RouteCalculator.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import coyote.service.ready.RouteCalculator
import coyote.itinerary.engine.PositionAwareItineraryEngine
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.positioning.source.PositionSourceFactory
import org.koin.core.parameter.DefinitionParameters

object PositionAwareItineraryEngineFactory : Function2<Scope, DefinitionParameters,
        RouteCalculator> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RouteCalculator {
        // The inner engine is looked up by this string qualifier, so a RouteCalculator must be
        // registered under exactly that name in a scope reachable from p1.
        val routeCalculator = p1.get<RouteCalculator>(
            StringQualifier("HereItineraryComputingEngine")
        )
        return PositionAwareItineraryEngine(
            itineraryComputingEngine = routeCalculator,
            positionProviderFactory = p1.get<PositionSourceFactory>()
        )
    }
}
