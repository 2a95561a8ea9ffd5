/*
 * Wraps Google Play services for two jobs: one-off location-settings checks through
 * SettingsClient, and a GoogleApiClient connection with LocationServices.API whose state goes to a
 * single ConnectionListener. connect only builds the client. The connection itself starts in
 * setConnectionListener, which either replays onConnected at once or calls apiClient.connect. The
 * client callbacks then update the connected flag and notify the listener. onConnectionFailed
 * makes at most one resolution attempt until connect clears resolutionInProgress.
 */
package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenlerix.android.mobile.location.GoogleApiConnectionFailedResolver;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GoogleApiManager.
 */
public class GoogleGPSApiManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient apiClient;
    /**
     * Set only by requestLocationSettings and later used by connect and onConnectionFailed, so it
     * stays null until a settings check has run.
     */
    private Activity activity;
    private LocationRequest locationRequest;
    /**
     * Blocks a second resolution attempt after the first one. Only connect clears it.
     */
    private boolean resolutionInProgress;
    private GoogleApiConnectionFailedResolver connectionFailedResolver;
    private SystemGPSAccessorService.ConnectionListener connectionListener;

    /**
     * Set in onConnected and cleared only in disconnect. onConnectionSuspended leaves it true.
     */
    private boolean connected;
    private Logger logger = LoggerFactory.getLogger(GoogleGPSApiManager.class);

    /** Request the Google location settings
     *
     * @param activity activity
     * @param client onCompleteListener
     */
    void requestLocationSettings(Activity activity, OnCompleteListener<LocationSettingsResponse> client) {
        this.activity = activity;
        // Created lazily when connect has not run yet. Either way the request asks for high
        // accuracy.
        if (locationRequest == null) {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        // Get the current location settings
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Add all the location requests of your app
        builder.addLocationRequest(locationRequest);

        // get the settings client
        SettingsClient settingsClient = new SettingsClient(activity);
        // The check runs asynchronously. Both success and failure reach the caller through the
        // completed task.
        settingsClient.checkLocationSettings(builder.build()).addOnCompleteListener(client);
    }

    void connect(Context context) {
        // Resetting this lets the freshly built client get one resolution attempt of its own.
        resolutionInProgress = false;
        // Will try to resolve some connection failure (for example to activate GPS)
        connectionFailedResolver = new GPSSystemPopupDisplayer(activity);
        // Only builds and assigns the client under the instance lock. No connection is attempted
        // here.
        synchronized (this) {
            logger.info("Building GoogleApiClient");
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(context);
            apiClientBuilder.addConnectionCallbacks(this);
            apiClientBuilder.addOnConnectionFailedListener(this);
            apiClientBuilder.addApi(LocationServices.API);
            this.apiClient = apiClientBuilder.build();
        }
        // Create a location request
        this.locationRequest = LocationRequest.create();
        // Set its priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    void setConnectionListener(SystemGPSAccessorService.ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
        // An already-connected manager replays onConnected straight away. Otherwise a connection
        // is started only if a client exists and is idle, and its onConnected callback follows
        // later. If connect never ran, the listener hears nothing.
        if (connected) {
            logger.debug("Already connected -> onConnected");
            connectionListener.onConnected();
        } else {
            if(this.apiClient != null && !this.apiClient.isConnected() && !this.apiClient.isConnecting()) {
                logger.debug("Connect to Google API Client");
                this.apiClient.connect();
            }
        }
    }

    void disconnect(){
        logger.error("disconnect");
        connected=false;
        // Calls the listener without a null check, so setConnectionListener must have run since
        // the last disconnect.
        connectionListener.onDisconnected();
        connectionListener = null;
        if (this.apiClient != null) {
            // Unregistering before disconnecting keeps the client from calling back into this
            // manager afterwards.
            this.apiClient.unregisterConnectionCallbacks(this);
            this.apiClient.unregisterConnectionFailedListener(this);
            this.apiClient.disconnect();
        }
    }


    // region google Api connection callbacks
    @Override
    public void onConnected(Bundle bundle) {
        logger.info("Connected to GoogleApiClient");
        // The listener is told before connected becomes true.
        connectionListener.onConnected();
        connected=true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        logger.info("Connection suspended due to : " + cause);
        // connected stays true here, so a later setConnectionListener replays onConnected even
        // while suspended.
        connectionListener.onDisconnected();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        logger.error("Connection failed");
        if (!resolutionInProgress) {
            if (result.hasResolution()) {
                try {
                    resolutionInProgress = true;
                    // The error code doubles as the request code; the resolution result is
                    // delivered to the activity.
                    result.startResolutionForResult(activity, result.getErrorCode());
                } catch (IntentSender.SendIntentException localIntentSendException) {
                    // If the resolution intent cannot be sent, it simply reconnects.
                    // resolutionInProgress stays true, so a repeated failure is not resolved again
                    // until connect runs.
                    apiClient.connect();
                }
            } else {
                resolutionInProgress = true;
                // Rebuilt with the current activity, which connect may not have had yet.
                connectionFailedResolver = new GPSSystemPopupDisplayer(activity);
                connectionFailedResolver.resolveConnectionFailure(result.getErrorCode());
            }
        }
    }
    // endregion google Api connection callbacks
}
