package com.fenlerix.coyote.services.valrilin;

/**
 * Interface to allow sdk to clear itinerary from coyote service.
 */
public interface TrackClearer {

    /**
     * Ask coyote service to clean current itinerary
     */
    int clearTrack();
}
