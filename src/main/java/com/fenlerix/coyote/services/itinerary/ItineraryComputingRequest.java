/*
 * Handle to an itinerary computation that offers separate cancel and destroy operations.
 */
package com.fenlerix.coyote.services.itinerary;

public interface ItineraryComputingRequest {
    void cancel();

    void destroy();
}
