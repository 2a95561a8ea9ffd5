/*
 * Calculates routes to a destination using the given avoid options and route limit, reports
 * through the listener and returns a Session2.
 */
package coyote.service.ready;

import com.fenlerix.coyote.services.destination.Destination;

import app.navigation.state.Session2;
import app.routeoptions.RouteAvoidOptions;

public interface RouteCalculator {
    Session2 calculate(Destination destination, RouteAvoidOptions avoidOptions, RouteListener listener, int maxRoutes);
}
