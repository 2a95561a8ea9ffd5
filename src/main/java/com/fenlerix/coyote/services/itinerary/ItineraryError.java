package com.fenlerix.coyote.services.itinerary;

/**
 * Details about an error that happen while computing an itinerary.
 */
public interface ItineraryError {

    /**
     * Returns a message describing the error
     *
     * @return a message
     */
    String getMessage();
}
