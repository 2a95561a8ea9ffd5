/*
 * Builds a LocationProviderSource for a context that reports to the given listener.
 */
package com.fenlerix.coyote.positioning.locationProvider;

import android.content.Context;

public interface LocationSourceFactory {
    LocationProviderSource createSource(Context context, LocationProviderSource.LocationSourceListener listener);
}
