/*
 * Contract for drawing route details over a map: polylines, where showPolylines returns an int,
 * and a list of itineraries with a selected index. An optional listener, which may be null,
 * receives the index of an itinerary selected on the map. pause, resume and destroy handle the
 * lifecycle.
 */
package com.fenlerix.coyote.maps.views.detail;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.fenlerix.coyote.services.itinerary.Itinerary;

import java.util.List;

public interface MapDetailDisplayer {
    int showPolylines(List<MapPolyline> polylines);
    void clearPolylines();

    void showItineraries(int selectedIndex, List<Itinerary> itinerary);
    void hideItineraries(int selectedIndex, List<Itinerary> itinerary);
    void clearItineraries();
    boolean selectItinerary(int selectedIndex, List<Itinerary> itineraries);

    void pause();
    void resume();
    void destroy();

    void setItinerarySelectionListener(@Nullable ItinerarySelectionChangedOnMapListener itinerarySelectionListener);

    interface ItinerarySelectionChangedOnMapListener {
        void onItinerarySelected(int itineraryIndex);
    }
}
