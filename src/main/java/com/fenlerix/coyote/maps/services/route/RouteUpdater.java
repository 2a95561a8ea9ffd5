/*
 * Receives a computed route of type T so an implementation can apply it.
 */
package com.fenlerix.coyote.maps.services.route;

public interface RouteUpdater<T> {
    void update(T computedRoute);

}
