package com.fenlerix.android.automotive.androidauto.data.routepreview

import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest
import com.fenlerix.coyote.services.position.PositionProvider
import com.fenlerix.coyote.services.position.PositionProviderFactory

/**
 * Wraps an itinerary computing request.
 *
 * Once a position is received, it stops the request and pauses the position provider.
 */
class AndroidAutoItineraryComputingRequest(private val itineraryComputingRequest: ItineraryComputingRequest,
                                           positionProviderFactory: PositionProviderFactory) : ItineraryComputingRequest {

    /**
     * The callback runs stopPositionsRefresh, so the provider stays active until a position
     * arrives.
     */
    private val positionProvider: PositionProvider = positionProviderFactory.createProvider { stopPositionsRefresh() }

    private fun stopPositionsRefresh() {
        // Stop the current itinerary request (if not already done)
        itineraryComputingRequest.destroy()

        // Stop the GPS provider
        positionProvider.pause()
    }

    /**
     * Only the wrapped request is destroyed. The position provider keeps running until its
     * callback fires.
     */
    override fun destroy() {
        itineraryComputingRequest.destroy()
    }

    override fun cancel() {
        itineraryComputingRequest.cancel()
    }
}
