package com.fenlerix.android.jump.service.here;

import com.fenlerix.android.jump.service.here.model.HereItinerary;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.here.android.mpa.routing.RouteResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FakeNavigationService implements NavigationService {

    private CoyoteHereManager hereManager;
    List<NavigationListener> listeners = new ArrayList<>();

    @Override
    public NavigationError startNavigation(Itinerary itinerary, boolean freemium) {
        // Any other Itinerary type fails this cast with a ClassCastException.
        RouteResult result = ((HereItinerary) itinerary).getRouteResult();
        return NavigationErrorConverter.convert(hereManager.startNavigation2(result.getRoute(), itinerary.getDestination(), freemium));
    }

    @Override
    public void stopNavigation() {
        hereManager.stopNavigation();
    }

    @Override
    public Destination getDestination() {
        if (hereManager.getDestination() != null) {
            return hereManager.getDestination();
        } else {
            // The placeholder is built anew on each call, at position 66.6, 66.6.
            return new DefaultDestination(Address.fromSingleLine("Somewhere along the highway"), PositionHelper.createPosition(66.6f, 66.6f));
        }
    }

    @Override
    public void addNavigationListener(NavigationListener navigationListener) {
        listeners.add(navigationListener);
        // Each call starts its own single-thread scheduler and schedules one notifier three
        // minutes later. Removing the listener does not cancel it.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(new DelayedNavigationNotifier(this, executor),3, TimeUnit.MINUTES);
    }

    @Override
    public void removeNavigationListener(NavigationListener navigationListener) {
        listeners.remove(navigationListener);
    }

    // Sends a fake navigation update to every registered listener
    void publishFakeNavigationUpdate() {
        // All listeners in one round receive the same update object. With no listeners registered,
        // nothing is sent.
        FakeNavigationUpdate update = new FakeNavigationUpdate();
        for (NavigationListener listener : listeners) {
            listener.onNavigationUpdated(update);
        }
    }

    @Override
    public void addStateListener(NavigationStateListener navigationStateListener) {

    }

    @Override
    public void removeStateListener(NavigationStateListener navigationStateListener) {

    }

}
