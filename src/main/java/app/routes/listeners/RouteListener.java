package app.routes.listeners;

import maplisteners.RouteSelectionListener;

/**
 * Where route listeners register: onRouteSelected adds one (it is told the current route at once),
 * onRouteUpdated2 removes it.
 */
public interface RouteListener {
    void onRouteSelected(RouteSelectionListener listener);

    void onRouteUpdated2(RouteSelectionListener listener);
}
