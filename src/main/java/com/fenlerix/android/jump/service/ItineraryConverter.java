/*
 * Downcasts an Itinerary to HereItinerary. Null passes through, and any other implementation
 * throws ClassCastException.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.android.jump.service.here.model.HereItinerary;
import com.fenlerix.coyote.services.itinerary.Itinerary;

public class ItineraryConverter {

    public static HereItinerary toHereItinerary(Itinerary itinerary) {

        return (HereItinerary) itinerary;
    }
}
