/*
 * Generic interface with no methods, parameterized by type T.
 */
package com.fenlerix.coyote.maps.services.listeners;

public interface ComputeRouteListener<T> {
}
