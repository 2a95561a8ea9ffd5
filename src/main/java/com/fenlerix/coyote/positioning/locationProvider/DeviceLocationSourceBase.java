package com.fenlerix.coyote.positioning.locationProvider;

import android.location.Location;
import android.os.Bundle;

/**
 * A location source internal to the device.
 * It filters Android API [Location] updates before notifying them.
 */

public abstract class DeviceLocationSourceBase extends LocationProviderSource {

    public DeviceLocationSourceBase(LocationSourceListener listener) {
        super(listener);
    }

    protected void filterLocation(Location location){
        // Only for the first fix: one without accuracy, or worse than the threshold, gets 90% of
        // it, e.g. threshold 50 gives 45.
        if (lastLocation == null && (!location.hasAccuracy() || location.getAccuracy() > getAccuracy())) {
            location.setAccuracy(getAccuracy() * 0.9f); // receiving less accurate position for first, hope it could improve
        }
        // 1.388889 m/s is 5 km/h; faster fixes keep their own speed and bearing.
        if(lastLocation != null && location.getSpeed() < 1.388889f) {// only remove 'noisy' bearing when speed is very low (5km/h)
            double latDiff = Math.abs(lastLocation.getLatitude() - location.getLatitude());
            double lngDiff = Math.abs(lastLocation.getLongitude() - location.getLongitude());

            double diff = latDiff + lngDiff;

            // Summed degree differences up to 2e-5 count as standing still, e.g. 1.2e-5 + 0.7e-5 =
            // 1.9e-5 sets speed 0.
            location.setSpeed(diff <= (2* 1.0E-5) ? 0 : location.getSpeed());

            // prevent bearing from changing since gps returns null or inaccurate bearing when moving slowly
            location.setBearing(lastLocation.getBearing()); // remove heading new value as its value are not usable
        }
        // Set before notifyLocation, so the base-class first-fix accuracy rule never triggers from
        // this path.
        lastLocation = location;

        // -1 when the satellite count is unknown, -2 when there are no extras
        Bundle extras = location.getExtras();
        int satellites = extras!=null ? extras.getInt("satellites", -1) : -2;

        notifyLocation(lastLocation, satellites);
    }
}
