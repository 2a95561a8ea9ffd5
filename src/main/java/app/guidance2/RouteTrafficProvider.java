/*
 * Maps a route mode to the TrafficSource that serves it.
 */
package app.guidance2;

import com.fenlerix.coyote.maps.services.guidance.RouteMode;

public interface RouteTrafficProvider {
    TrafficSource forRouteMode(RouteMode routeMode);
}
