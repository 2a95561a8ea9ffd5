/*
 * Bridges a location source, running on its own handler thread, to registered position listeners.
 * The constructor creates the source through the factory, reads the good-accuracy setting as an
 * integer threshold and subscribes to later changes of that setting. The first listener added
 * starts a ProviderThread, which installs the source as the provider, applies the threshold and
 * starts it. The provider then calls dispatchPosition, which logs each fix and forwards it with
 * the satellite count to every listener. The listener queue also serves as the lock shared by
 * registration and dispatch.
 */
package app.positioning.provider;

import android.content.Context;
import android.location.LocationManager;
import android.os.HandlerThread;

import com.fenlerix.android.mobile.location.GooglePlayLocationSource;
import com.fenlerix.android.mobile.location.GooglePlayLocationSourceFactory;
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.logger.LogCategory;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import log.LogDelegate;

public final class AndroidLocationProvider implements LocationProvider, com.fenlerix.coyote.positioning.locationProvider.LocationProvider, LocationProviderBase.Listener {
    /**
     * The queue is concurrent, but every add and every iteration here also synchronizes on it, so
     * dispatch never overlaps registration.
     */
    private final ConcurrentLinkedQueue<LocationProvider.PositionListener> listeners = new ConcurrentLinkedQueue();
    private HandlerThread thread;
    private final Context context;
    /**
     * Package-private so that ProviderThread can copy it into the provider when the thread starts.
     */
    int threshold;
    private boolean started;
    private Disposable subscription;
    /**
     * Null until the provider thread's looper is prepared; applyThreshold pushes a new value only
     * once it is set.
     */
    LocationProviderBase provider;
    final GooglePlayLocationSource locationSource;

    public AndroidLocationProvider(Context context, ProviderFactory providerFactory, AdvancedSettingsRepository advancedSettingsRepository) {
        this.context = context;

        // The factory must be the concrete source factory type, or this cast throws. This object
        // is passed to the source as its listener.
        this.locationSource = (GooglePlayLocationSource) ((GooglePlayLocationSourceFactory) providerFactory).createLocationSource(context, this);

        // parseInt throws NumberFormatException when the stored value is not an integer, and that
        // fails construction.
        threshold = Integer.parseInt(advancedSettingsRepository.getAdvancedSettings().getGpsAccuracyGood().coerce("50"));
        // Each later setting value goes through applyThreshold, so a running provider picks it up
        // as well.
        subscription = advancedSettingsRepository.getAdvancedSettings().getGpsAccuracyGood().observeValue().subscribe(value -> applyThreshold(this, value));
    }

    /**
     * Set our threshold from a preference setting value.
     */
    public static void applyThreshold(AndroidLocationProvider self, String value) {
        // set accuracy threshold, to be used after initialization
        self.threshold = Integer.parseInt(value);
        LogDelegate.INSTANCE.warn("GPS Threshold :" + self.threshold);
        // if we are already initialized, set the value now
        if (self.provider != null) {
            // Before the provider exists, the value waits in threshold until ProviderThread
            // applies it at startup.
            self.provider.setAccuracyThreshold(self.threshold);
        }
    }

    /**
     * This method will :
     *   - create and start location provider service, if not already started
     *   - Subscribe to receive location / satellite information
     */
    @Override
    public final void setListener(LocationProvider.PositionListener listener) {
        synchronized (this.listeners) {
            // contains and add run under the same lock, so a listener passed twice is kept once
            // and the second attempt is only logged.
            if (!this.listeners.contains(listener) && this.listeners.add(listener)) {
                // started never resets, so later listeners never start a second thread.
                if (!started) {
                    started = true;
                    if (thread == null) {
                        thread = new ProviderThread(this);
                        thread.start();
                    }
                }
            } else {
                LogDelegate.INSTANCE.debug("requestLocationUpdates : location listener already added");
            }
        }
    }

    /**
     * The older positioning service's listeners take the same positions and satellite counts.
     */
    @Override
    public final void addListener(com.fenlerix.coyote.positioning.locationProvider.LocationProvider.LocationProviderListener listener) {
        // Each call wraps the listener in a new lambda, so the duplicate check cannot match an
        // earlier registration of the same listener.
        setListener(listener::onLocationChanged);
    }

    /**
     * dispatch position/satellites to all listeners of location service.
     */
    public final void dispatchPosition(DynamicMapPosition position, int satellites) {
        Map<String, String> args = new HashMap();
        args.put("speed", Integer.toString(position.getSpeed().getTruncatedKilometersPerHour()));
        // Logs the tighter of the two accuracies; for example, 4.0 and 6.5 log as 4.0.
        args.put("accuracy", Float.toString(Math.min(position.getLatitudeAccuracy(), position.getLongitudeAccuracy())));
        args.put("position", position.getLatitude() + ";" + position.getLongitude());

        LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "onLocationChanged", args);

        synchronized (this.listeners) {
            for (PositionListener listener : this.listeners) {
                // Listeners run on the calling thread while the lock is held, so a slow listener
                // delays any concurrent registration.
                listener.onPosition(position, satellites);
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        boolean isGpsProviderEnabled = false;
        try {
            // An exception from either the service lookup or the query is logged and reported as
            // disabled.
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            isGpsProviderEnabled = locationManager.isProviderEnabled("gps");
        } catch (Exception e) {
            LogDelegate.INSTANCE.logWarning("LocationManager.isProviderEnabled failed", e);
        }
        // Reflects only whether the gps system provider is enabled, not whether any listener or
        // thread is active.
        return isGpsProviderEnabled;
    }
}
