/*
 * Registration points for four listener kinds, each a single-method callback carrying a different
 * payload: a guidance instruction entity, a route list, a traffic status or a navigation state
 * holder. Every handle method takes one listener and returns a boolean whose meaning is set by
 * implementations.
 */
package app.guidance2;

import app.guidance.eta.TrafficStatus;
import app.navigation.NavigationStateHolder;
import coyote.service.ready.RouteList;
import guidance.GuidanceInstructionEntity;

public interface TrafficListener {

    interface SourceListener {
        void onSource(GuidanceInstructionEntity route) ;
    }

    boolean handleSource(SourceListener listener) ;

    interface JamListener {
        void onJam(RouteList jams) ;
    }

    boolean handleJam(JamListener listener) ;
    boolean handleJamUpdate(JamListener listener) ;

    interface RouteListener {
        void onRoute(TrafficStatus status) ;
    }

    boolean handleRouteSource(RouteListener listener) ;
    boolean handleRouteInfo(RouteListener listener) ;

    interface EventListener {
        void onEvent(NavigationStateHolder state) ;
    }

    boolean handleEvent(EventListener listener) ;
    boolean handleEventUpdate(EventListener listener) ;

    boolean handleTrafficSource(SourceListener listener);
}
