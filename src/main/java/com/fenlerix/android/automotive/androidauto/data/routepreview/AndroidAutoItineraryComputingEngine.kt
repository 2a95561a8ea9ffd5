/*
 * Decorates an `ItineraryComputingEngine`: each `computeItinerary` call passes every argument
 * unchanged to the wrapped engine and wraps the request it returns in an
 * `AndroidAutoItineraryComputingRequest`. Because of that wrapper, each call also creates a new
 * position provider from the factory. When that provider delivers a position, the wrapper destroys
 * the inner request and pauses the provider.
 */
package com.fenlerix.android.automotive.androidauto.data.routepreview

import com.fenlerix.coyote.maps.model.itinerary.ItineraryComputingEngine
import com.fenlerix.coyote.maps.model.itinerary.ItineraryRequestListener
import com.fenlerix.coyote.navigation.RoadOptions
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest
import com.fenlerix.coyote.services.position.PositionProviderFactory

class AndroidAutoItineraryComputingEngine(private val itineraryComputingEngine: ItineraryComputingEngine,
                                          private val positionProviderFactory: PositionProviderFactory) : ItineraryComputingEngine {

    override fun computeItinerary(waypoint: Destination?, roadOptions: RoadOptions?, itineraryRequestListener: ItineraryRequestListener?, timeoutInSecond: Int): ItineraryComputingRequest {
        return AndroidAutoItineraryComputingRequest(itineraryComputingEngine.computeItinerary(waypoint, roadOptions, itineraryRequestListener, timeoutInSecond), positionProviderFactory)
    }
}
