package app.guidance2;

import app.guidance.eta.TrafficStatus;
import app.navigation.NavigationStateHolder;
import coyote.service.ready.RouteList;
import guidance.GuidanceInstructionEntity;

/**
 * Each handle method registers one of four listener types and returns a boolean; SourceListener is
 * taken by both handleSource and handleTrafficSource.
 */
public interface TrafficListener {

    interface SourceListener {
        void onSource(GuidanceInstructionEntity route) ;
    }

    boolean handleSource(SourceListener l) ;

    interface JamListener {
        void onJam(RouteList jams) ;
    }

    boolean handleJam(JamListener l) ;
    boolean handleJamUpdate(JamListener l) ;

    interface RouteListener {
        void onRoute(TrafficStatus status) ;
    }

    boolean handleRouteSource(RouteListener l) ;
    boolean handleRouteInfo(RouteListener l) ;

    interface EventListener {
        void onEvent(NavigationStateHolder state) ;
    }

    boolean handleEvent(EventListener l) ;
    boolean handleEventUpdate(EventListener l) ;

    boolean handleTrafficSource(SourceListener l);
}
