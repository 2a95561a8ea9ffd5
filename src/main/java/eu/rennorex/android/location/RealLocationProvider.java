package eu.rennorex.android.location;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.NoGPSIntent;
import com.rennorex.location.LocationProvider;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Relays device GPS fixes to registered listeners and regroups NMEA sentences into batches for
 * NMEA listeners. The first listener added while GPS is enabled starts GPS updates, and the last
 * one removed stops them; both operations lock on the LocationManager. If GPS is disabled, the
 * listener is not added and a NoGPSIntent is broadcast instead. Fixes are forwarded unless
 * accuracyOnly is set, in which case they only refresh the accuracy appended to each NMEA batch.
 */
public class RealLocationProvider implements GpsStatus.NmeaListener, LocationListener, LocationProvider {

    private LocationManager locationManager;

    private ConcurrentLinkedQueue<LocationListener> listeners;

    private ConcurrentLinkedQueue<GpsStatus.NmeaListener> nmeaListeners;

    StringBuilder nmeaBuffer;

    private boolean accuracyOnly;

    /**
     * Last known accuracy, appended to the NMEA batches.
     */
    private float accuracy;

    /**
     * First six characters of the sentence that precedes the first $GPGSA; every later sentence
     * starting with them closes a batch.
     */
    private String header;

    private boolean headerSeen;

    /**
     * True when that closing sentence is itself an accuracy sentence, so no extra one is appended.
     */
    private boolean accuracyInSentence;

    /**
     * Check if the GPS is enabled on this device.
     *
     * @return true when GPS is enabled, false otherwise.
     */
    @Override
    public final boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public final void addListener(final LocationListener listener) {
        synchronized (locationManager) {
            final boolean gpsEnabled = isGpsEnabled();
            if (gpsEnabled) {
                listeners.add(listener);
                if (listeners.size() == 1) {
                    // Updates at least 1000 ms apart with no minimum distance.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                }
            } else {
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new NoGPSIntent());
            }
        }
    }

    @Override
    public final void removeListener(final LocationListener listener) {
        synchronized (locationManager) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                locationManager.removeUpdates(this);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        for (LocationListener listener : listeners) {
            listener.onStatusChanged(provider, status, extras);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        for (LocationListener listener : listeners) {
            listener.onProviderEnabled(provider);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        for (LocationListener listener : listeners) {
            listener.onProviderDisabled(provider);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (accuracyOnly) {
            // A fix without accuracy sets it to 0 rather than keeping the previous value.
            accuracy = location.hasAccuracy() ? location.getAccuracy() : 0;
        } else {
            for (LocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onNmeaReceived(long timestamp, String sentence) {
        // Until a GSA sentence is seen, remember the header of the previous sentence
        if (!headerSeen) {
            if (sentence.startsWith("$GPGSA") && header != null && !header.isEmpty()) {
                headerSeen = true;
                // "$GPACCURACY".substring(0, 6) is "$GPACC", the same length as the stored header.
                accuracyInSentence = header.equals("$GPACCURACY".substring(0, 6));
            } else {
                // Example: "$GPRMC,..." sets header to "$GPRMC"; a sentence shorter than six
                // characters is kept whole. The $GPGSA that sets headerSeen is not buffered.
                header = sentence.substring(0, Math.min(6, sentence.length()));
            }
        } else {
            nmeaBuffer.append(sentence).append("\n");
            if (sentence.startsWith(header)) {
                if (!accuracyInSentence) {
                    // Example: with accuracy 3.0 the batch ends with "$GPACCURACY,3.0*00" and no
                    // newline.
                    nmeaBuffer.append("$GPACCURACY,").append(accuracy).append("*00");
                }
                String finalString = nmeaBuffer.toString();
                for (GpsStatus.NmeaListener listener : nmeaListeners) {
                    // Each NMEA listener gets the whole batch with the timestamp of its closing
                    // sentence.
                    listener.onNmeaReceived(timestamp, finalString);
                }
                nmeaBuffer.setLength(0);
            }
        }
    }
}
