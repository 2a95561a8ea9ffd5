/*
 * Receives callbacks for an itinerary request: start, computed itineraries, completion, or an
 * error with details.
 */
package com.fenlerix.coyote.services.itinerary;

import java.util.List;

/**
 * Listen to a itinerary request lifecycle.
 */
public interface ItineraryRequestListener {

    void onRequestStarted();

    void onItinerariesReceived(List<Itinerary> itineraries);

    void onRequestCompleted();

    void onError(ItineraryError error);
}
