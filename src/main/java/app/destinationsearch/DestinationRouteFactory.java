/*
 * Creates a route for a Destination and returns the result as a Distance2.
 */
package app.destinationsearch;

import com.fenlerix.coyote.services.destination.Destination;

import app.measure.Distance2;

public interface DestinationRouteFactory {

    Distance2 createRoute(Destination destination);
}
