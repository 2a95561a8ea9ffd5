package eu.rennorex.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.HandlerThread;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.app.Parameters;
import com.rennorex.location.LocationProvider;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Location provider that forwards the locations of its sources to the
 * registered listeners.
 */
public class MixedLocationProvider implements LocationProvider,
        LocationProviderSource.LocationSourceListener {

    private final ConcurrentLinkedQueue<LocationListener> listeners = new ConcurrentLinkedQueue<>();
    private final Context context;
    private HandlerThread thread;
    /** Flag the started/stopped state */
    private boolean started;
    /** Source created at construction and kept for the provider's lifetime. */
    final LocationProviderSource source;

    LocationProviderSource activeSource;

    /**
     * This default is kept when the application has no parameters.
     */
    int interval = 30;

    MixedLocationProvider(Context context, LocationSourceFactory factory) {
        this.context = context;
        Parameters parameters = ICoyoteNewApplication.getInstance().getParameters();
        if(parameters != null ){
            interval = parameters.getInterval();
        }
        // Context and interval are already set when the factory receives this provider as its
        // listener.
        source = factory.createSource(context, this);
    }

    /**
     * Check if the GPS is enabled on this device.
     *
     * @return true when GPS is enabled, false otherwise.
     */
    @Override
    public final boolean isGpsEnabled() {
        // A missing location service or any failure during the lookup reports GPS as disabled.
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void addListener(final LocationListener listener) {
        synchronized (listeners) {
            // The queue accepts duplicates, so a listener added twice must be removed twice. Only
            // the first add while stopped starts the thread.
            if (listeners.add(listener) && !started) {
                started = true;
                if (thread == null) {
                    // A single handler thread serves all listeners
                    thread = new LocationHandlerThread(this, "RealLocationProvider");
                    thread.start();
                }
            }
        }
    }

    @Override
    public final void removeListener(final LocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            if (listeners.size() == 0 && started) {
                // Stop the handler thread once the last listener is gone.
                if (thread != null) {
                    // After quitting, the next first listener builds a new thread.
                    thread.quit();
                    thread = null;
                }
                started = false;
            }
        }
    }

    @Override
    public final void dispatchLocation(Location l) {
        // Delivery holds the listener lock, so add and remove calls on other threads wait until
        // every listener has been called.
        synchronized (listeners) {
            for (LocationListener listener : listeners) {
                listener.onLocationChanged(l);
            }
        }
    }
}
