package app.positioning.provider;

import android.location.Location;
import android.os.BaseBundle;

public abstract class FilteringLocationProvider extends LocationProviderBase {
    public FilteringLocationProvider(Listener listener) {
        super(listener);
    }

    /**
     * Filter and dispatch location to our listeners.
     */
    protected void filterLocation(Location location) {
        // On the first fix, a missing accuracy or one worse than the threshold becomes 90% of the
        // threshold, so a threshold of 50 gives 45.
        if (lastLocation == null && (!location.hasAccuracy() || location.getAccuracy() > getAccuracyThreshold())) {
            // just after launch we set low accuracy if we don't  have one
            location.setAccuracy(getAccuracyThreshold() * 0.9f);
        }
        if (lastLocation != null) {
            // when slow, a very short move from the last location is taken as standing still,
            // and the last bearing is kept
            if (location.getSpeed() < 5 / 3.6f) {
                double deltaLat = Math.abs(lastLocation.getLatitude() - location.getLatitude());
                double deltaLon = Math.abs(lastLocation.getLongitude() - location.getLongitude());
                // The sum of the lat and lon deltas is in degrees, and 2e-5 degrees of latitude is
                // about 2.2 m.
                location.setSpeed((deltaLat + deltaLon <= 2e-5) ? 0 : location.getSpeed());
                location.setBearing(lastLocation.getBearing());
            }
        }
        lastLocation = location;
        BaseBundle extras = location.getExtras();
        // -2 means there is no extras bundle, and -1 means the extras have no satellites key.
        int satellites = extras == null ? -2 : extras.getInt("satellites", -1);
        notifyListener(lastLocation, satellites);
    }
}
