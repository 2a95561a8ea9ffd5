/*
 * Repeatedly serves one fixed location to listeners. The constructor parses a comma-separated
 * coordinate pair into a location with altitude 33 and a timestamp taken at construction. The
 * first added listener schedules a OnePointLocationTask at a fixed rate, in seconds, on a
 * single-thread executor. Removing the last listener cancels the task and shuts that executor
 * down.
 */
package eu.rennorex.android.location;

import android.location.LocationListener;

import com.lordevia.application.TimeManager;
import com.rennorex.location.BasicLocation;
import com.rennorex.location.Location;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class OnePointLocationProvider implements DebuggableLocationProvider {
    private final AtomicInteger listenerCount = new AtomicInteger(0);
    final ArrayList<LocationListener> listeners = new ArrayList<>();
    ScheduledFuture<?> scheduledTask;
    private ScheduledExecutorService executor;
    Location location;
    private long initialDelay;
    private long period;
    private final double altitude = 33.0f;

    public OnePointLocationProvider(String data, long initialDelay, long period) {
        this.initialDelay = initialDelay;
        this.period = period;
        executor = Executors.newScheduledThreadPool(1);
        String[] split = splitCsv(data);
        // The second CSV field is passed as the first argument and the first field as the second;
        // fewer than two fields make split[1] throw ArrayIndexOutOfBoundsException, and a
        // non-numeric field throws NumberFormatException.
        location = new BasicLocation(Double.parseDouble(split[1]), Double.parseDouble(split[0]), altitude, 0.0f, 0.0f,
                TimeManager.now());
        new StringBuilder("data=").append(String.valueOf(location.getLatitude())).append("  ,  ")
                .append(String.valueOf(location.getLongitude()));
    }

    /**
     * Splits on commas and drops empty fields: "a,,b" gives [a, b], a trailing comma adds nothing,
     * and a string without commas comes back as one element.
     */
    private static String[] splitCsv(final String csv) {
        final Vector<String> elements = new Vector<>();
        int offset = 0;
        do {
            final int index = csv.indexOf(',', offset);
            if (index == -1) {
                elements.addElement(csv.substring(offset));
            } else if (index > offset) {
                elements.addElement(csv.substring(offset, index));
            }
            // We set the offset to the index + 1
            offset = index + 1;
        } while (offset > 0 && offset < csv.length());
        final String[] s = new String[elements.size()];
        elements.copyInto(s);
        return s;
    }

    @Override
    public final void addListener(final LocationListener listener) {
        synchronized (listeners) {
            if (1 == listenerCount.incrementAndGet()) {
                // register a new task if we have one listener
                if (executor.isShutdown()) {
                    executor = Executors.newScheduledThreadPool(1);
                }
                scheduledTask = executor.scheduleAtFixedRate(
                        new OnePointLocationTask(this),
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
                // if we don't have any listeners anymore, we quit the task
                scheduledTask.cancel(false);
                executor.shutdown();
            }
        }
    }

    @Override
    public final boolean isGpsEnabled() {
        return true;
    }
}
