package eu.rennorex.android.location;

import android.location.Location;
import android.os.Bundle;

public class LocationWrapper {

    /**
     * Converts a library location to an Android location object.
     *
     * @param location GPS update to convert
     * @param provider Name of provider
     * @return Equivalent Android Location object
     */
    public static Location toAndroidLocation(final com.rennorex.location.Location location, final String provider) {
        final Location androidLocation = new Location(provider);
        androidLocation.setLatitude(location.getLatitude());
        androidLocation.setLongitude(location.getLongitude());
        // Time and altitude are always copied. Speed, accuracy and course are copied only when the
        // source flags them, so otherwise they keep the Android defaults.
        androidLocation.setTime(location.getTime());
        androidLocation.setAltitude(location.getAltitude());

        if (location.hasSpeed()) {
            androidLocation.setSpeed(location.getSpeed());
        }
        if (location.hasAccuracy()) {
            androidLocation.setAccuracy(location.getAccuracy());
        }
        if (location.hasCourse()) {
            androidLocation.setBearing(location.getCourse());
        }
        if (location.hasFix()) {
            // Fix type 2 and 3 are reported as 3 and 4 satellites
            int fix;
            switch (location.getFix()) {
                case 2:
                    fix = 3;
                    break;
                case 3:
                    fix = 4;
                    break;
                // Any other fix value, including 0 or 1, is reported as 0 satellites.
                default:
                    fix = 0;
                    break;
            }
            // Extras are set only when a fix is present.
            final Bundle bundle = new Bundle();
            bundle.putInt("satellites", fix);
            androidLocation.setExtras(bundle);
        }

        return androidLocation;
    }
}
