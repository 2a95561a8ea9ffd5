/*
 * Wraps another route calculator so that each calculation runs unchanged on the wrapped engine.
 * The session it returns is handed back inside a PositionAwareItineraryRequest, built with this
 * engine's position source factory.
 */
package coyote.itinerary.engine

import app.navigation.state.Session2
import app.positioning.source.PositionSourceFactory
import app.routeoptions.RouteAvoidOptions
import com.fenlerix.coyote.services.destination.Destination
import coyote.service.ready.RouteCalculator
import coyote.service.ready.RouteListener

class PositionAwareItineraryEngine(
    private val itineraryComputingEngine: RouteCalculator,
    private val positionProviderFactory: PositionSourceFactory
) : RouteCalculator {
    override fun calculate(
        destination: Destination,
        routeAvoidOptions: RouteAvoidOptions,
        routeListener: RouteListener, mask: Int
    ): Session2 {
        val itineraryComputingRequest: Session2 = itineraryComputingEngine.calculate(destination, routeAvoidOptions, routeListener, mask)
        // Each call builds a new wrapper, and with it a new position source, around the wrapped
        // engine's session.
        return PositionAwareItineraryRequest(itineraryComputingRequest, positionProviderFactory)
    }
}
