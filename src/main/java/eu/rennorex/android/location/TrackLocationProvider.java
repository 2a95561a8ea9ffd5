package eu.rennorex.android.location;

import android.location.LocationListener;

import com.rennorex.location.generator.LocationGenerator;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Feeds listeners locations from a LocationGenerator built from a root, an index and a smoothing
 * flag. The first listener starts the generator and schedules a TrackLocationTask at a fixed rate,
 * in seconds, on a single-thread executor. If an earlier last removal shut that executor down, a
 * new one is created. Removing the last listener cancels the task without interrupting a running
 * run and shuts the executor down.
 */
public class TrackLocationProvider implements DebuggableLocationProvider {
    final ArrayList<LocationListener> listeners = new ArrayList<>();
    private final AtomicInteger listenerCount = new AtomicInteger(0);
    ScheduledFuture<?> scheduledTask;
    LocationGenerator generator;
    private ScheduledExecutorService executor;
    private long initialDelay;
    private long period;

    public TrackLocationProvider(String root, int index, boolean smoothingMode, long initialDelay, long period) {
        this.initialDelay = initialDelay;
        this.period = period;
        executor = Executors.newScheduledThreadPool(1);
        generator = new LocationGenerator(index, root, smoothingMode);
    }

    @Override
    public final void addListener(final LocationListener listener) {
        synchronized (listeners) {
            if (1 == listenerCount.incrementAndGet()) {
                // The generator is started again each time the listener count goes from zero to
                // one.
                generator.start();
                if (executor.isShutdown()) {
                    executor = Executors.newScheduledThreadPool(1);
                }
                scheduledTask = executor.scheduleAtFixedRate(
                        new TrackLocationTask(this),
                        initialDelay,
                        period,
                        TimeUnit.SECONDS);
            }
            listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(final LocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            if (listenerCount.decrementAndGet() == 0) {
                scheduledTask.cancel(false);
                executor.shutdown();
            }
        }
    }

    @Override
    public final boolean isGpsEnabled() {
        // No device GPS is checked; the provider always reports enabled.
        return true;
    }
}
