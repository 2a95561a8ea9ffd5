package com.fenlerix.coyote.services.itinerary;

import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.services.destination.Destination;

/**
 * Calculates and returns an {@link Itinerary} according to input parameters such as :
 * <ul>
 *     <li>a {@link Destination destination}</li>
 *     <li>some {@link RoadOptions road options}</li>
 * </ul>
 */
public interface ItineraryComputingEngine {

    /**
     * Compute a route to a destination.
     *
     * @param destination that needs to be route to
     * @param options constraints on the route
     * @param listener that will be notified when the itinerary is calculated
     * @param useTruckMode indicates if the engine should compute the trip using truck constraints
     * @return the computing request
     */
    ItineraryComputingRequest computeItinerary(
            Destination destination,
            RoadOptions options,
            ItineraryRequestListener listener,
            int useTruckMode
    );

}
