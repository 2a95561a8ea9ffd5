package com.fenlerix.coyote.maps.here.model.itinerary

import com.fenlerix.coyote.maps.model.itinerary.ItineraryError
import com.fenlerix.coyote.maps.model.itinerary.ViolatedRoadOptions
import com.fenlerix.coyote.maps.services.route.RoutingError

/**
 * Error carrying only a label. routingError is always NONE, and violated options default to a new
 * ViolatedRoadOptions with none violated.
 */
class DefaultItineraryError @JvmOverloads constructor(override val label: String, override val violatedRoadOptions: ViolatedRoadOptions = ViolatedRoadOptions(false, false, false, false)) : ItineraryError {
    override val routingError: RoutingError = RoutingError.NONE
}
