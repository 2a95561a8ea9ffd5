/*
 * Wraps a GoogleApiClient for the location API and the location settings check that
 * GpsActivationManager uses. initialize must run first: it builds the client with this object as
 * the connection and failure callback, and it creates the high-accuracy LocationRequest that
 * checkLocationSettings needs. connect stores the listener, which must be a
 * GooglePlayLocationSource because the callbacks cast it to one. It then either requests updates
 * at once if already connected, or starts connecting. A connection failure goes through Google's
 * resolution flow or an error popup, and this happens once until initialize resets the pending
 * flag.
 */
package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import com.fenlerix.android.mobile.location.GooglePlayLocationSource;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import log.LogDelegate;

/**
 * Class handling GoogleApi location and gps settings.
 *
 */

public final class GpsLocationClient implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient googleApiClient;
    private Activity activity;
    private GpsActivator.ConnectionListener listener;
    private LocationRequest locationRequest;
    /**
     * Set in onConnected and cleared by disconnectClient; it lets connect skip reconnecting and
     * request updates directly.
     */
    private boolean connected;
    /**
     * Stops a second resolution or popup from starting while one is pending; only initialize
     * clears it.
     */
    private boolean resolutionPending;
    private GPSSystemPopupDisplayer popupDisplayer;

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        LogDelegate.INSTANCE.debug("Connection failed");
        if (!this.resolutionPending) {
            if (connectionResult.hasResolution()) {
                try {
                    this.resolutionPending = true;
                    // The error code also serves as the request code passed to
                    // startResolutionForResult.
                    connectionResult.startResolutionForResult(this.activity, connectionResult.getErrorCode());
                }
                catch (IntentSender.SendIntentException ex) {
                    // Retry connecting
                    googleApiClient.connect();
                }
            }
            else {
                this.resolutionPending = true;
                this.popupDisplayer = new GPSSystemPopupDisplayer(this.activity);
                this.popupDisplayer.showError(connectionResult.getErrorCode());
            }
        }
    }

    /**
     * Stores the activity for later resolution popups, then asks a SettingsClient whether the
     * current location request can be met; the result reaches the callback asynchronously.
     * locationRequest stays null until initialize has run.
     */
    void checkLocationSettings(final Activity activityToUse, OnCompleteListener<LocationSettingsResponse> callback) {
        this.activity = activityToUse;
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);
        final Api<Api.ApiOptions.NoOptions> api= LocationServices.API;

        final LocationSettingsRequest request= builder.build();

        new SettingsClient(activityToUse).checkLocationSettings(request).addOnCompleteListener(callback);
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        LogDelegate.INSTANCE.error("Connected to GoogleApiClient");
        ((GooglePlayLocationSource)this.listener).requestLocationUpdates();
        this.connected = true;
    }

    final void initialize(final Context context) {
        this.resolutionPending = false;
        // The displayer captures the activity present at this moment; it is rebuilt with the
        // current activity before an error popup is shown, as checkLocationSettings may run later.
        this.popupDisplayer = new GPSSystemPopupDisplayer(this.activity);
        synchronized (this) {
            LogDelegate.INSTANCE.error("Building GoogleApiClient");
            final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            this.googleApiClient = builder.build();
        }
        (this.locationRequest = LocationRequest.create()).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        final StringBuilder message = new StringBuilder().append("Connection suspended due to : ");
        LogDelegate.INSTANCE.error(message.append(cause).toString());
        ((GooglePlayLocationSource)this.listener).removeLocationUpdates();
    }

    final void connect(GpsActivator.ConnectionListener listener) {
        this.listener = listener;
        // When already connected, updates are requested directly. Otherwise connect is issued only
        // if the client exists and is neither connected nor connecting, so repeated calls do not
        // stack connection attempts.
        if (this.connected) {
            LogDelegate.INSTANCE.warn("Already connected -> onConnected");
            ((GooglePlayLocationSource)this.listener).requestLocationUpdates();
        } else if (this.googleApiClient != null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()){
            LogDelegate.INSTANCE.warn("Connect to Google API Client");
            googleApiClient.connect();
        }
    }

    /**
     * Removes updates through the current listener, so connect must have been called first. The
     * callbacks are unregistered before disconnecting, so no further onConnected or failure calls
     * reach this object.
     */
    final void disconnectClient() {
        LogDelegate.INSTANCE.debug("disconnect");
        this.connected = false;
        ((GooglePlayLocationSource)this.listener).removeLocationUpdates();
        this.listener = null;
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            googleApiClient.disconnect();
        }
    }

    public final void clearActivity() {
        this.activity = null;
    }
}
