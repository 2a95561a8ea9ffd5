/*
 * Starts an itinerary computation to a destination under the given road options and a maximum
 * count of alternatives. Results go to the listener, and the returned request object stands for
 * the call.
 */
package com.fenlerix.coyote.maps.model.itinerary;

import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest;

public interface ItineraryComputingEngine {
    ItineraryComputingRequest computeItinerary(Destination destination,
                                               RoadOptions options,
                                               ItineraryRequestListener callback,
                                               int maxAlternativeCount);
}
