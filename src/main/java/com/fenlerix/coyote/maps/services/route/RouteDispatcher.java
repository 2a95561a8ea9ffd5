/*
 * Lets RouteListener instances register with, and unregister from, a route source.
 */
package com.fenlerix.coyote.maps.services.route;

import com.fenlerix.coyote.maps.services.listeners.RouteListener;

public interface RouteDispatcher {
    void addListener(RouteListener listener);

    void removeListener(RouteListener listener);
}
