package app.destinationsearch;

import com.fenlerix.coyote.services.destination.Destination;

/**
 * Factory to dynamically create objects relative to destination searching
 */
public interface DestinationSearchFactory {

    /**
     * Each call creates a new route session bound to one destination.
     */
    DestinationRouteController createRouteSession(Destination destination, DestinationRouteController.RouteCallback callback);
}
