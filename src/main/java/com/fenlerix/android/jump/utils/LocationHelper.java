/*
 * Returns the device's last cached fix from the platform LocationManager without requesting a new
 * one.
 */
package com.fenlerix.android.jump.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.fenlerix.android.app.CoyoteApplication;

public class LocationHelper {
    public static Location getBestLocation() {
        LocationManager locationManager = (LocationManager) CoyoteApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // GPS wins whenever it has any cached fix, whatever its age or accuracy. The method
        // returns null if neither provider has one.
        if(locationGPS != null) {
            return locationGPS;
        } else {
            return locationNet;
        }
    }
}
