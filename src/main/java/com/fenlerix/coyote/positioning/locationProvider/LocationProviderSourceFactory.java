/*
 * Empty interface with no methods; MixedLocationProvider takes a LocationSourceFactory instead.
 */
package com.fenlerix.coyote.positioning.locationProvider;

public interface LocationProviderSourceFactory {
}
