/*
 * Implements NavigationService with fixed answers. getDestination builds a single-line address at
 * a constant position, and validateItinerary always reports NavigationError.NONE. The state
 * listener methods do nothing. The navigation listener methods, startNavigation and stopNavigation
 * each execute throw null, which raises NullPointerException.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.here.model.itinerary.HereItinerary;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.services.position.PositionHelper;

public class FakeNavigationService implements NavigationService {


    @Override
    public Destination getDestination() {
        // A new Destination is created on every call, so two calls never return the same object.
        Address address = Address.fromSingleLine("Somewhere along the highway");
        return new DefaultDestination(address,PositionHelper.createPosition(66.6f,66.6f));
    }

    @Override
    public void addNavigationListener(NavigationListener navigationListener) {
        throw null;
    }

    @Override
    public void removeNavigationListener(NavigationListener navigationListener) {
        throw null;
    }

    @Override
    public NavigationError validateItinerary(Itinerary newItinerary) {
        // The itinerary is not inspected, so any value passes, null included.
        return NavigationError.NONE;
    }

    @Override
    public NavigationError startNavigation(Itinerary newItinerary, boolean returnToPreviousItinerary) {
        // The cast runs first, so an itinerary that is not a HereItinerary fails with
        // ClassCastException before the NullPointerException below.
        final HereItinerary itinerary = (HereItinerary) newItinerary;

        throw null;
    }

    @Override
    public void stopNavigation() {
        throw null;
    }

    @Override
    public void removeStateListener(NavigationStateListener listener) {

    }

    @Override
    public void addStateListener(NavigationStateListener listener) {

    }
}
