package com.fenlerix.coyote.positioning.locationProvider;

/**
 * A [LocationProvider] whose location can be influenced by a tool.
 *
 */
public interface DebuggableLocationProvider extends LocationProvider  {
}
