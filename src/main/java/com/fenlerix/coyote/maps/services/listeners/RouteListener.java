package com.fenlerix.coyote.maps.services.listeners;

/**
 * This interface is called when a route has been computed
 * @param <T> type of object that represents the route
 */
public interface RouteListener<T> {
    /**
     * Receives the computed route in the type T chosen by the implementation.
     */
    void onRouteComputed(T route);
}
