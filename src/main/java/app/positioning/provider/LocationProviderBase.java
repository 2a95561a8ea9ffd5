/*
 * Base for location providers: it keeps the accuracy threshold and the last location, and hands
 * each fix, wrapped as a position, to the owning AndroidLocationProvider.
 */
package app.positioning.provider;

import android.location.Location;

import com.fenlerix.coyote.positioning.model.AndroidLocationDynamicMapPosition;

/**
 * Base class for location provider services.
 */
public abstract class LocationProviderBase {
    private final Listener listener;
    /**
     * Zero until set; ProviderThread sets it before calling start.
     */
    private int accuracyThreshold;
    protected Location lastLocation;
    public abstract void start() ;
    public abstract void stop() ;

    public LocationProviderBase(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }

    protected final void notifyListener(Location location, int satellites) {
        // While no location has been recorded, a fix with no accuracy or one worse than the
        // threshold gets 90% of the threshold; a threshold of 50 gives 45.
        if (lastLocation == null && (!location.hasAccuracy() || location.getAccuracy() > accuracyThreshold)) {
            // just after launch we set low accuracy if we don't  have one
            location.setAccuracy(accuracyThreshold * 0.9f);
        }
        // A non-null listener must be an AndroidLocationProvider, or the cast throws.
        if (this.listener != null) {
            ((AndroidLocationProvider) this.listener).dispatchPosition(new AndroidLocationDynamicMapPosition(location), satellites);
        }
    }

    public final int getAccuracyThreshold() {
        return accuracyThreshold;
    }

    public final void setAccuracyThreshold(int accuracy) {
        accuracyThreshold = accuracy;
    }
}
