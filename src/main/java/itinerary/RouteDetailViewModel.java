package itinerary;

import androidx.lifecycle.ViewModel;

import app.route.itinerary.ItineraryModel;
import app.route.itinerary.ItineraryViewModel;

/**
 * Keeps the route detail screen's itinerary state (first) and route choice presenter (second)
 * across configuration changes.
 */
public class RouteDetailViewModel extends ViewModel {
    private ItineraryModel first;
    private ItineraryViewModel second;

    public ItineraryModel getFirst() {
        return first;
    }

    public void setFirst(ItineraryModel first) {
        this.first = first;
    }

    public ItineraryViewModel getSecond() {
        return second;
    }

    public void setSecond(ItineraryViewModel second) {
        this.second = second;
    }
}
