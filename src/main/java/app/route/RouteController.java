/*
 * Exposes a route's token, endpoint names and waypoints, and lets callers swap or cancel it.
 */
package app.route;

import java.util.List;

public interface RouteController {

    /**
     * Immutable wrapper around a token string; it defines no equals, so two tokens compare by
     * identity.
     */
    final class RouteToken {
        private final String value;

        public RouteToken(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    RouteToken getToken();

    String getStartName();

    String getSourceName();

    String getEndName();

    String getDestinationName();

    void swapRoute();

    List<String> getWaypoints();

    void cancel();
}
