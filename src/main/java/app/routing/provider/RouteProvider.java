/*
 * Exposes a single getter that returns the route as a SecurityMessage.
 */
package app.routing.provider;

public interface RouteProvider {
    SecurityMessage getRoute();
}
