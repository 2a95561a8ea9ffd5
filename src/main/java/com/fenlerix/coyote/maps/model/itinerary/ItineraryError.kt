/*
 * Describes a failed itinerary: routing error, broken road options and an optional label.
 */
package com.fenlerix.coyote.maps.model.itinerary

import com.fenlerix.coyote.maps.services.route.RoutingError

interface ItineraryError {
    val routingError: RoutingError
    val violatedRoadOptions: ViolatedRoadOptions
    val label: String?
}
