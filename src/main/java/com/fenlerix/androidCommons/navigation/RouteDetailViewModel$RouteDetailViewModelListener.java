package com.fenlerix.androidCommons.navigation;

import com.fenlerix.coyote.services.itinerary.Itinerary;

/**
 * RouteDetailViewModel listener.
 */
public interface RouteDetailViewModel$RouteDetailViewModelListener {

    /** called when user ask for route to start  */
    void onRouteUpdated();

    /** called when route state changed */
    void onRouteStateChanged();

    /** called when route options are reset */
    void onOptionsReset();

    /** called when itineraries are fully computed */
    void onItinerariesUpdated();

    /** called when an itinerary is selected */
    void onItinerarySelected(int itineraryIndex);

    /** called when the selected itinerary is requested to start */
    void onItineraryStartRequested(Itinerary selectedItinerary);
}
