/*
 * Implements SystemGPSAccessorService on top of a single GoogleGPSApiManager built in the
 * constructor. checkGpsUsable keeps the activity and asks the manager for an asynchronous
 * location-settings check. handleSettingsResult turns the outcome into a GpsUsableListener
 * callback, or starts the check again when settings pass but GPS is not yet usable. connect,
 * addConnectionListener and disconnect forward straight to the manager, which holds the connection
 * state.
 */
package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Google GPS service implementation of {@link SystemGPSAccessorService}
 */
public class GoogleGPSAccessorService implements SystemGPSAccessorService {

    private GoogleGPSApiManager apiManager;
    private Logger logger = LoggerFactory.getLogger(GoogleGPSAccessorService.class);
    /**
     * Holds the activity from the latest checkGpsUsable, because the re-check in
     * handleSettingsResult needs an activity and only receives the task.
     */
    private Activity activity;

    public GoogleGPSAccessorService() {
        apiManager = new GoogleGPSApiManager();
    }

    private void handleSettingsResult(Task<LocationSettingsResponse> task, GpsUsableListener gpsUsableListener ) {
        try {
            // getResult(ApiException.class) rethrows a failed task's ApiException, so the catch
            // below can branch on its status code.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            // All location settings are satisfied. The client can initialize location
            // requests here.
            if (response.getLocationSettingsStates().isGpsUsable()) {
                gpsUsableListener.onGpsUsable();
            } else {
                // Repeats the whole asynchronous check with the same listener. The loop ends only
                // through the usable branch or one of the exception cases.
                apiManager.requestLocationSettings(activity, settingsTask -> handleSettingsResult(settingsTask, gpsUsableListener));
            }
        } catch (ApiException exception) {
            // Status codes other than these two produce no listener callback.
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. Show the user a dialog to
                    // upgrade location settings
                    logger.info("Location settings are not satisfied. Show the user a dialog to upgrade location settings");
                    try {
                        // The listener gets the resolvable form so it can start the settings
                        // dialog. If the cast fails, nothing is reported.
                        gpsUsableListener.onResolutionRequired((ResolvableApiException) exception);
                    } catch (ClassCastException e) {
                        // Ignore, should be an impossible error.
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way to fix the
                    // settings so we won't show the dialog.
                    logger.error("An error occurred when sending intent to resolve GPS activation" + exception.getMessage());
                    gpsUsableListener.onGpsUnusable();
                    break;
            }
        }
    }

    @Override
    public void checkGpsUsable(Activity activity, GpsUsableListener listener) {
        // Without a manager there is no way to check, so the caller is told at once that GPS is
        // unusable.
        if( apiManager == null ) {
            listener.onGpsUnusable();
            return;
        }
        // Stored before the request, because any retry in handleSettingsResult reuses this
        // activity.
        this.activity = activity;
        apiManager.requestLocationSettings(activity, task -> handleSettingsResult(task, listener));
    }

    @Override
    public void addConnectionListener(ConnectionListener connectionListener) {
        apiManager.setConnectionListener(connectionListener);
    }

    @Override
    public void connect(Context context) {
        apiManager.connect(context);
    }

    @Override
    public void disconnect() {
        apiManager.disconnect();
    }

}
