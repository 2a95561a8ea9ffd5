/*
 * Fans out positions from one LocationProviderSource, built by the factory with this provider as
 * its listener, to every registered LocationProviderListener after logging each position remotely.
 * The accuracy threshold is read from advanced settings at construction and kept current through a
 * settings subscription. Adding the first listener lazily starts a HandlerThread, and the listener
 * queue's monitor serializes additions against dispatch. isEnabled reports only whether the GPS
 * provider is on.
 */
package com.fenlerix.coyote.positioning.locationProvider;

import android.content.Context;
import android.location.LocationManager;
import android.os.HandlerThread;

import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.utils.log.BrivaVioRemoteLogger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A [LocationProvider] forwarding the locations of its [LocationProviderSource] to its listeners.
 */

public class MixedLocationProvider implements LocationProvider, LocationProviderSource.LocationSourceListener {

    /**
     * updateThreshold forwards new thresholds to this source only when it is non-null.
     */
    LocationProviderSource source;
    final LocationProviderSource locationSource;
    private final ConcurrentLinkedQueue<LocationProviderListener> listeners = new ConcurrentLinkedQueue<>();
    private boolean started;
    private HandlerThread thread;
    private final Context context;
    private Disposable settingsSubscription;
    int threshold;

    public MixedLocationProvider(Context context, LocationSourceFactory locationSourceFactory, AdvancedSettingsRepository settingsRepository)  {
        this.context = context;
        this.locationSource = locationSourceFactory.createSource(context, this);

        // A non-numeric stored value makes Integer.parseInt throw NumberFormatException, so the
        // constructor fails.
        this.threshold = Integer.parseInt(settingsRepository.getSettings().getAccuracyThreshold().getValue("50"));
        // Each later settings emission is reparsed through updateThreshold; the Disposable is kept
        // in settingsSubscription.
        this.settingsSubscription = settingsRepository.getSettings().getAccuracyThreshold().observe().subscribe(value -> updateThreshold(this, value));
    }

    public static void updateThreshold(MixedLocationProvider provider, String value) {
        int threshold = provider.threshold = Integer.parseInt(value);
        LocationProviderSource source = provider.source;
        if (source != null) {
            source.setAccuracy(threshold);
        }
    }

    @Override
    public void onLocationChanged(DynamicMapPosition position, int satelliteCount) {
        Map<String, String> params = new HashMap<>();
        params.put("speed", Integer.toString(position.getSpeed().getMetersPerSecondInt()));
        // Logs the tighter of the two accuracies, e.g. latitude 12.5 and longitude 8.0 log "8.0".
        params.put("accuracy", Float.toString((float)(Math.min(position.getLatitudeAccuracy(), position.getLongitudeAccuracy()))));
        params.put("position", position.getLatitude() + ";" + position.getLongitude());
        BrivaVioRemoteLogger.INSTANCE.log("MixedLocationProvider", "onLocationChanged", params);

        // Iterate in a synchronized way as listeners could be added while we pull an iterator
        synchronized (listeners) {
            // Listeners run in insertion order on the thread delivering the location while the
            // lock is held, so a slow listener also delays addListener callers.
            for(Iterator<LocationProviderListener> itr = listeners.iterator(); itr.hasNext();) itr.next().onLocationChanged(position, satelliteCount);
        }
    }

    @Override
    public void addListener(LocationProviderListener listener) {
        // lazy start of internal thread
        synchronized (listeners) {
            // ConcurrentLinkedQueue.add always returns true, so only started decides here; a
            // listener added twice is stored twice and gets every position twice.
            if (listeners.add(listener) && !started) { // new listener and thread never started
                // started is never reset, so the thread is started at most once per provider.
                started = true;

                if(thread == null) { // eventually create thread
                    thread = new AlertEventAlertType(this, "LocationProvider");
                    thread.start();
                }
            }
        }
    }

    //**************************************************
    // Public-exposed LocationProvider-related methods
    //**************************************************

    @Override
    public boolean isEnabled() {
        boolean isGpsEnabled = false;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {}

        return isGpsEnabled;
    }
}
