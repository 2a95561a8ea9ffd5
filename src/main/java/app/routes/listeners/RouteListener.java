package app.routes.listeners;

import routing.Route;

/**
 * Notified when a route is selected and when it is updated.
 */
public interface RouteListener {
    void onRouteSelected(Route route);

    void onRouteUpdated2(Route route);
}
