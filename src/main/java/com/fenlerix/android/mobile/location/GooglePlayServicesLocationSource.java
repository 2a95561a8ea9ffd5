/*
 * Feeds fused location updates into DeviceLocationSourceBase. Once the services future yields
 * true, it connects the SystemGPSAccessorService held in the application's service repository and
 * marks itself ready. start then registers as that service's connection listener. onConnected
 * handles the last known location and requests high-accuracy updates, delivered on the looper
 * captured in start. Every location passes through filterLocation, which logs speed, accuracy and
 * position remotely before the base class handles it. stop removes updates and disconnects the
 * shared service, while onDisconnected only removes updates. serviceReady, startRequested and
 * listening keep these steps in order.
 */
package com.fenlerix.android.mobile.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.gps.SystemGPSAccessorService;
import com.fenlerix.coyote.positioning.locationProvider.DeviceLocationSourceBase;
import com.fenlerix.coyote.positioning.locationProvider.LocationProviderSource;
import com.fenlerix.utils.CoyoteFuture;
import com.fenlerix.utils.commons.Speed;
import com.fenlerix.utils.log.BrivaVioRemoteLogger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Google Play Locations API {@link com.fenlerix.coyote.positioning.locationProvider.LocationProviderSource} implementation
 */
public class GooglePlayServicesLocationSource extends DeviceLocationSourceBase implements SystemGPSAccessorService.ConnectionListener {

    private final Context context;
    /**
     * One callback instance is kept because each call builds a new FusedLocationProviderClient,
     * and removeLocationUpdates matches on this callback.
     */
    private LocationUpdateCallback locationCallback = new LocationUpdateCallback();
    /**
     * Looper of the thread that called start. It is null if that thread has none.
     */
    private Looper callbackLooper;
    private boolean serviceReady;
    private boolean listening;
    /**
     * Lets onConnected ignore connection events that arrive before start or after stop.
     */
    private boolean startRequested;

    GooglePlayServicesLocationSource(Context context, LocationProviderSource.LocationSourceListener locationSourceListener, CoyoteFuture<Boolean> servicesAvailable) {
        super(locationSourceListener);
        this.context = context;
        // Otherwise registration waits for the future's listener, which registers only on true. On
        // false the source never becomes ready, and start does nothing.
        if (servicesAvailable.isDone() && servicesAvailable.getValue()) {
            registerWithGpsService();
        } else {
            servicesAvailable.addListener(
               serviceAvailable -> {
                   if (serviceAvailable) {
                       registerWithGpsService();
                   }
               }
            );
        }
    }

    private void registerWithGpsService() {
        SystemGPSAccessorService systemGPSAccessorService = ((CoyoteApplication) this.context.getApplicationContext()).getServiceRepository().get(SystemGPSAccessorService.class);
        systemGPSAccessorService.connect((CoyoteApplication) this.context.getApplicationContext());
        // Set before start so that start's guard passes.
        serviceReady = true;
        // perform start attempt (will succeed if we are connected)
        start();
    }

    @Override
    public void start() {
        // A start made before the service is ready is a no-op and is not remembered.
        // registerWithGpsService calls start itself once ready.
        if (!listening && serviceReady) {
            startRequested = true;
            callbackLooper = Looper.myLooper();
            SystemGPSAccessorService systemGPSAccessorService = ((CoyoteApplication) this.context.getApplicationContext()).getServiceRepository().get(SystemGPSAccessorService.class);
            // With GoogleGPSAccessorService, this either replays onConnected at once or begins
            // connecting the client.
            systemGPSAccessorService.addConnectionListener(this);
        }
    }

    @Override
    public void stop() {
        // Cleared first so a late onConnected cannot start updates again.
        startRequested = false;
        if (listening) {
            // Clean listener
            FusedLocationProviderClient locationClient = new FusedLocationProviderClient(context);
            locationClient.removeLocationUpdates(locationCallback);
            SystemGPSAccessorService systemGPSAccessorService = ((CoyoteApplication) context.getApplicationContext()).getServiceRepository().get(SystemGPSAccessorService.class);
            // With GoogleGPSAccessorService, disconnecting also calls onDisconnected here, which
            // repeats the removal and clears listening.
            systemGPSAccessorService.disconnect();
            listening = false;
        }
    }

    @Override
    protected void filterLocation(Location location) {
        if ( location == null )
            return;
        Map params = new HashMap();
        params.put("speed", Integer.toString(Speed.fromKilometersPerHour(location.getSpeed()).getMetersPerSecondInt()));
        params.put("accuracy", Float.toString(location.getAccuracy()));
        // Logged as "latitude;longitude", for example 48.85;2.35.
        params.put("position",location.getLatitude() + ";" + location.getLongitude());
        BrivaVioRemoteLogger.INSTANCE.log("GooglePlayServicesLocationSource", "updateLocation", params);
        super.filterLocation(location);
    }

    private class LocationUpdateCallback extends LocationCallback {
        // gets location updates after startListening
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only the newest location of each batch is used; earlier ones in the same result are
            // dropped.
            Location location = locationResult.getLastLocation();
            new StringBuilder().append("location changed:").append(location);
            filterLocation(location);
        }
    }

    //region ConnectionListener
    @Override
    public void onConnected() {
        if (!startRequested) {
            return;
        }
        // Set before the requests so that stop knows it has updates to remove.
        listening = true;
        // Handle the last known location
        FusedLocationProviderClient locationClient = new FusedLocationProviderClient(context);

        final Task<Location> lastLocationTask = locationClient.getLastLocation();
        // The last known location may be null, and filterLocation then returns without logging.
        lastLocationTask.addOnSuccessListener(this::filterLocation);

        LocationRequest locationRequest = LocationRequest.create();
        //request the priority to be the highest
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are wanted about every 1000 ms, and ones as close as 100 ms apart are accepted.
        locationRequest.setFastestInterval(100L);
        locationRequest.setInterval(1000L);

        // Request now!
        locationClient = new FusedLocationProviderClient(context);
        locationClient.requestLocationUpdates(locationRequest, locationCallback, callbackLooper);
    }

    @Override
    public void onDisconnected() {
        // startRequested is left unchanged, so a later onConnected requests updates again while
        // start is still in effect.
        FusedLocationProviderClient locationClient = new FusedLocationProviderClient(context);
        locationClient.removeLocationUpdates(locationCallback);
        listening = false;
    }
    //endregion
}
