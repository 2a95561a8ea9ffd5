/*
 * Builds an ItineraryError from a HERE routing error. The error is converted to the app's
 * RoutingError, with UNKNOWN used when conversion returns null. The label is the message that
 * MapErrorService supplies for the converted value.
 */
package com.fenlerix.coyote.maps.here.model.itinerary

import com.fenlerix.coyote.maps.model.itinerary.ItineraryError
import com.fenlerix.coyote.maps.model.itinerary.ViolatedRoadOptions
import com.fenlerix.coyote.maps.services.route.RoutingError
import com.fenlerix.coyote.maps.services.utils.MapErrorService

class HereItineraryError @JvmOverloads constructor(mMapErrorService: MapErrorService, error: com.here.android.mpa.routing.RoutingError?, override val violatedRoadOptions: ViolatedRoadOptions = ViolatedRoadOptions(false, false, false, false)) : ItineraryError {
    override val routingError: RoutingError
    override val label: String?

    init {
        routingError = RoutingErrorConverter.convert(error) ?: RoutingError.UNKNOWN
        // The lookup uses the converted error, so the UNKNOWN fallback still gets a message
        // request.
        label = mMapErrorService.getRoutingErrorMessage(routingError)
    }

}
