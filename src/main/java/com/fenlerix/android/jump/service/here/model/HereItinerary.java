/*
 * Adapts a HERE RouteResult and its Destination to the app's Itinerary interface. Traffic-aware
 * and traffic-free travel times for the whole route are fetched once in the constructor. Duration,
 * arrival time and traffic level are derived from those two values, while distance and toll
 * presence are read from the route on each call.
 */
package com.fenlerix.android.jump.service.here.model;

import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.RouteResult;

import java.util.EnumSet;

public class HereItinerary implements Itinerary {
    private final Duration optimalDuration;
    private final Duration disabledDuration;
    private RouteResult routeResult;
    private Destination destination;

    /**
     * Both durations are frozen at construction, so later traffic changes do not alter this
     * itinerary's values.
     */
    public HereItinerary(RouteResult routeResult, Destination destination) {
        this.routeResult = routeResult;
        this.destination = destination;
        // 268435455: travel time over the whole route
        optimalDuration = Duration.ofSeconds(this.routeResult.getRoute().getTta(Route.TrafficPenaltyMode.OPTIMAL,268435455).getDuration());
        disabledDuration = Duration.ofSeconds(this.routeResult.getRoute().getTta(Route.TrafficPenaltyMode.DISABLED,268435455).getDuration());
    }

    @Override
    public final Destination getDestination() {
        return destination;
    }

    @Override
    public final DateTime getArrivalTime() {
        // Computed anew on each call from the current clock: with an optimal duration of 1800 s,
        // the result is 30 minutes after now.
        return DateTime.fromMillis(System.currentTimeMillis() + optimalDuration.toMillis());
    }

    @Override
    public final Duration getOptimalDuration() {
        return optimalDuration;
    }

    @Override
    public final Distance getDistance() {
        // The route length is wrapped as a distance in meters and read fresh on every call.
        return Distance.ofMeters(routeResult.getRoute().getLength());
    }

    @Override
    public final TrafficLevelComputer.TrafficLevel getTrafficLevel() {
        // Compares the traffic-aware duration with the duration that ignores traffic.
        return TrafficLevelComputer.computeTrafficLevel(optimalDuration,disabledDuration);
    }

    @Override
    public final boolean hasTollRoad() {
        // Walks every route element and returns true at the first road element flagged TOLLROAD; a
        // route with no elements gives false.
        Route route = routeResult.getRoute();
        final RoadElement.Attribute[] tollAttributeToCheck = new RoadElement.Attribute[]{RoadElement.Attribute.TOLLROAD};
        for (RouteElement routeElement : route.getRouteElements().getElements()) {
            final RoadElement roadElement = routeElement.getRoadElement();
            final EnumSet<RoadElement.Attribute> attributes = roadElement.getAttributes();
            for(int i  = 0; i<= tollAttributeToCheck.length -1; i++){
                RoadElement.Attribute attribute = tollAttributeToCheck[i];
                if(attributes.contains(attribute)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final RouteResult getRouteResult() {
        return routeResult;
    }

}
