/*
 * Receives the outcome of an itinerary request, either the itineraries or an error, along with
 * start and finish notices.
 */
package com.fenlerix.coyote.maps.model.itinerary;

import com.fenlerix.coyote.services.itinerary.Itinerary;

import java.util.List;

public interface ItineraryRequestListener {
    void onItinerariesReceived(List<Itinerary> itineraries);
    void onError(ItineraryError error);

    void onRequestStarted();
    void onRequestFinished();
}
