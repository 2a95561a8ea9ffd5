package eu.rennorex.android.location;

import android.location.LocationListener;

import com.fenlerix.location.FileLocationGenerator;
import com.rennorex.location.LocationProvider;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replays locations from the file at path to listeners. The first listener creates a
 * FileLocationGenerator for that path and starts it with a TrajBinLocationTask bound to this
 * provider. Removing the last listener only drops the provider's reference to the generator.
 */
public class TrajBinLocationProvider implements LocationProvider {
    private final AtomicInteger listenerCount = new AtomicInteger(0);
    final ArrayList<LocationListener> listeners = new ArrayList<>();
    private FileLocationGenerator fileGenerator;
    private final String path;

    public TrajBinLocationProvider(String path) {
        this.path = path;
    }

    @Override
    public final void addListener(final LocationListener listener) {
        synchronized (listeners) {
            if (1 == listenerCount.incrementAndGet()) {
                // A new generator is created on every zero-to-one change of the listener count
                // rather than being reused.
                fileGenerator = new FileLocationGenerator(path);
                fileGenerator.startGeneration(new TrajBinLocationTask(this));
            }
            listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(final LocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            if (listenerCount.decrementAndGet() == 0) {
                fileGenerator = null;
            }
        }
    }

    @Override
    public final boolean isGpsEnabled() {
        // No device GPS is queried; the provider always reports enabled.
        return true;
    }
}
