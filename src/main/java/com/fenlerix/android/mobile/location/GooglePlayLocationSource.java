/*
 * Feeds fused-location fixes into the inherited filtering provider once location permission is
 * granted. The constructor either connects right away or leaves connecting to the permission
 * future's emitter. Connecting initializes the GPS activator and calls start, which records the
 * caller's looper and registers this object as the activator's connection listener.
 * requestLocationUpdates acts only after start has set startRequested; it sends the last known fix
 * and then a high-accuracy stream through filterLocation, which logs each fix before handing it to
 * the superclass. stop clears the request flag and, if updates were running, removes them and
 * disconnects the activator.
 */
package com.fenlerix.android.mobile.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.gps.GpsActivator;
import com.fenlerix.logger.LogCategory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import org.koin.java.KoinJavaComponent;

import asset.copy.ScoutSourceProvider;
import log.LogDelegate;
import app.measure.Speed2;
import app.positioning.provider.FilteringLocationProvider;
import app.positioning.provider.LocationProviderBase.Listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Location source backed by the Google Play fused location provider.
 * Handles the connection to the GPS activator and filters location updates.
 */
public final class GooglePlayLocationSource extends FilteringLocationProvider implements GpsActivator.ConnectionListener {

    private final Context context;
    /**
     * Set once the activator is initialized; start does nothing until then, and
     * connectToGpsService calls start itself after setting it.
     */
    private boolean connected;
    /**
     * True from the moment updates are requested until they are removed; stop only removes updates
     * and disconnects the activator when it is set.
     */
    private boolean started;
    /**
     * Set by start and cleared by stop; requestLocationUpdates returns early when it is false, so
     * a call after stop requests nothing.
     */
    private boolean startRequested;
    /**
     * Looper of the thread that called start; fused updates are delivered on it.
     */
    private Looper looper;

    /**
     * A single callback instance is needed because removeLocationUpdates only matches the same
     * callback object that was passed when requesting.
     */
    private LocationResultCallback locationCallback = new LocationResultCallback();

    /**
     * Constructor.
     *
     * @param context                 context
     * @param listener                listener used to trigger the position
     * @param permissionGrantedFuture permission granted future (required for self initialization)
     */
    GooglePlayLocationSource(Context context,
                             Listener listener,
                             ScoutSourceProvider<Boolean> permissionGrantedFuture) {
        super(listener);
        this.context = context;

        // Both the flag and the future's value must be true to connect now; otherwise the emitter
        // connects only when it reports true, so a false answer leaves the source unconnected.
        if (((GooglePlayLocationSourceFactory.PermissionGrantedCoyoteFuture) permissionGrantedFuture).isPermissionGranted()
            && permissionGrantedFuture.getValue()) {
            connectToGpsService();
        } else {
            ((GooglePlayLocationSourceFactory.PermissionGrantedCoyoteFuture) permissionGrantedFuture).setEmitter(permissionGranted -> {
                if (permissionGranted) {
                    GooglePlayLocationSource.this.connectToGpsService();
                }
            });
        }
    }

    /**
     * Initializes the {@link GpsActivator} with the application, marks the source as connected
     * and starts it.
     */
    private void connectToGpsService() {
        // The activator is initialized before connected is set, so the start call below can
        // register with it.
        CoyoteApplication application = (CoyoteApplication) context.getApplicationContext();
        KoinJavaComponent.get(GpsActivator.class).initialize(application);

        connected = true;
        start();
    }

    /**
     * Starts the positionService.
     */
    @Override
    public void start() {
        // Repeated starts while running do nothing, and a start before connection is dropped.
        if (!started && connected) {
            startRequested = true;
            looper = Looper.myLooper();
            KoinJavaComponent.get(GpsActivator.class).registerListener(this);
        }
    }

    /**
     * Disconnects {@link GpsActivator} and stops receiving location updates.
     */
    @Override
    public void stop() {
        startRequested = false;
        if (started) {
            // A fresh client is built here, and removal still works because the same
            // locationCallback instance is passed.
            new FusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
            KoinJavaComponent.get(GpsActivator.class).disconnect();
            started = false;
        }
    }

    /**
     * Logs the speed, accuracy and position of the location before filtering it.
     */
    @Override
    protected void filterLocation(Location location) {
        // The last-location task can succeed with a null fix when none is cached, so null is
        // dropped before any logging.
        if(location == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Speed2 speed = Speed2.fromMetersPerSecond(location.getSpeed());
        params.put("speed", Integer.toString(speed.getTruncatedKilometersPerHour()));
        params.put("accuracy", Float.toString(location.getAccuracy()));
        // Logged as "latitude;longitude", for example "48.85;2.35".
        params.put("position", location.getLatitude() + ";" + location.getLongitude());
        LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "updateLocation", params);

        super.filterLocation(location);
    }

    /**
     * Requests the last known location and periodical location updates every 1000ms
     * on the looper captured in {@link #start()}.
     */
    public void requestLocationUpdates() {
        if (!startRequested) {
            return;
        }
        LocationRequest locationRequest;
        // started is set before the requests go out, so a stop right afterwards still removes
        // updates even if no fix has arrived.
        started = true;
        // The cached fix is filtered first so a position is available before the first periodic
        // update.
        new FusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(location -> {
            filterLocation(location);
        });

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are asked for every 1000 ms but may arrive as often as every 100 ms when fixes
        // are already being produced.
        locationRequest.setFastestInterval(100);
        locationRequest.setInterval(1000);
        new FusedLocationProviderClient(context).requestLocationUpdates(locationRequest, locationCallback, looper);
    }
    /**
     * Stops updates without clearing startRequested or disconnecting the activator, so a later
     * requestLocationUpdates resumes them.
     */
    public void removeLocationUpdates() {
        new FusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
        started = false;
    }

    private final class LocationResultCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only the newest fix of a batch is filtered; earlier fixes in the same result are
            // ignored.
            Location lastLocation = locationResult.getLastLocation();
            LogDelegate.INSTANCE.warn("location changed:"+lastLocation);
            filterLocation(lastLocation);
        }
    }
}
