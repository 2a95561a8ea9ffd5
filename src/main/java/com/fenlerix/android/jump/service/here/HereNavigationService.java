/*
 * Adapts a CoyoteHereManager to the NavigationService interface. State listeners and start, stop
 * and destination calls go straight to the manager. Navigation listeners are kept locally, and the
 * constructor registers this service with the manager for traffic reroutes, which it forwards to
 * them as duration events.
 */
package com.fenlerix.android.jump.service.here;

import com.fenlerix.android.jump.service.here.listener.TrafficReRouteListener;
import com.fenlerix.android.jump.service.here.model.HereItinerary;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.here.android.mpa.routing.RouteResult;

import java.util.List;

public class HereNavigationService implements TrafficReRouteListener, NavigationService {

    /**
     * Holds only navigation listeners; state listeners are stored by the manager instead.
     */
    private List<NavigationListener> listeners = new UniqueSafelyIterableArrayList<>();
    final CoyoteHereManager hereManager;
    private final ReRouteListenerAdapter reRouteAdapter;

    public HereNavigationService(CoyoteHereManager hereManager) {
        this.hereManager = hereManager;
        this.hereManager.addTrafficRerouteListener(this);
        // Every reroute event carries this adapter, built around this service.
        this.reRouteAdapter = new ReRouteListenerAdapter(this);
    }

    @Override
    public final void addStateListener(NavigationStateListener listener) {
        hereManager.addStateListener(listener);
    }

    @Override
    public final void removeStateListener(NavigationStateListener listener) {
        hereManager.removeStateListener(listener);
    }

    @Override
    public final NavigationError startNavigation(Itinerary itinerary, boolean withSimulation) {
        // The itinerary must be a HereItinerary, or the cast throws ClassCastException; the
        // manager's result is translated by NavigationErrorConverter.
        final RouteResult routeResult = ((HereItinerary) itinerary).getRouteResult();
        return NavigationErrorConverter.convert(this.hereManager.startNavigation(routeResult.getRoute(), itinerary.getDestination(), withSimulation));
    }

    @Override
    public final void stopNavigation() {
        hereManager.stopNavigation();
    }

    @Override
    public final Destination getDestination() {
        return hereManager.getDestination();
    }

    @Override
    public final void addNavigationListener(NavigationListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeNavigationListener(NavigationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onTrafficReroute(Duration etaDuration) {
        // A single event object is shared by all listeners for one reroute.
        DurationNavigationEvent reRouteNavigationEvent = new DurationNavigationEvent(etaDuration, reRouteAdapter);
        for (NavigationListener listener : listeners) {
            listener.onReroute(reRouteNavigationEvent);
        }
    }

}
