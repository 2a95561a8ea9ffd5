package com.fenlerix.coyote.services.itinerary;

/**
 * Enables itinerary calculator to inform calculating is finished.
 */
public interface ItineraryCalculatorListener {

}
