package com.fenlerix.coyote.positioning.locationProvider;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * Location sources wanted in application.
 * We distinguish LocationSources (below) from LocationProviders.
 * While LocationSources are about source of data (eg. android.Location/NMEA), LocationProvider is more about logical flow of data (+ eg. simulation replay, traj file replay, etc.)
 */
public interface LocationProvider {
    boolean isEnabled();
    void addListener(LocationProviderListener listener);

    interface LocationProviderListener {
        /**
         * satelliteCount can be negative: DeviceLocationSourceBase sends -1 when unknown and -2
         * without extras.
         */
        void onLocationChanged(DynamicMapPosition position, int satelliteCount);
    }
}
