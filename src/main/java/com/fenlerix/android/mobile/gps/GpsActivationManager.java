/*
 * Implements GpsActivator on top of a GpsLocationClient that it creates itself, and it delegates
 * connection, initialisation and disconnection to that client. requestActivation stores the
 * activity and asks the client to check location settings. resolveLocationSettings then reads the
 * result and does one of four things: reports the settings as satisfied, checks again, hands a
 * resolvable exception to the callback, or reports failure. release drops the activity both here
 * and in the client.
 */
package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

import log.LogDelegate;

public final class GpsActivationManager implements GpsActivator {

    private Activity activity;
    private GpsLocationClient locationClient = new GpsLocationClient();

    /**
     * getResult rethrows an ApiException carried by the task, so a failed check lands in the catch
     * block. When the check succeeds but GPS is not usable, a new check starts with the same
     * callback, with no limit on how often it repeats.
     */
    private void resolveLocationSettings(Task<LocationSettingsResponse> task, ActivationCallback callback) {
        try {
            if (task.getResult(ApiException.class).getLocationSettingsStates().isGpsUsable()) {
                callback.onSettingsSatisfied();
            } else {
                // Check the settings again until they are reported as usable
                locationClient.checkLocationSettings(this.activity, nextTask -> resolveLocationSettings(nextTask, callback));
            }
        } catch (ApiException e) {
            // Any status code other than the two handled here ends the flow without calling the
            // callback.
            switch(e.getStatusCode()) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        LogDelegate.INSTANCE.error("Location settings are not satisfied. Show the user a dialog to upgrade location settings");
                        ResolvableApiException resolvable= (ResolvableApiException) e;
                        callback.onResolutionRequired(resolvable);
                    } catch (ClassCastException exception) {
                        // Ignored
                    }

                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    LogDelegate.INSTANCE.debug("An error occurred when sending intent to resolve GPS activation" + e.getMessage());
                    callback.onResolutionFailed();
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void release() {
        activity = null;
        locationClient.clearActivity();
    }

    @Override
    public void requestActivation(Activity activity, ActivationCallback callback) {
        // Without a client, the callback is told at once that resolution failed.
        if (locationClient == null) {
            callback.onResolutionFailed();
            return;
        }
        this.activity = activity;
        locationClient.checkLocationSettings(activity, task->

            resolveLocationSettings(task, callback));

    }

    @Override
    public void registerListener(ConnectionListener listener) {
        locationClient.connect(listener);
    }

    @Override
    public void initialize(Context context) {
        locationClient.initialize(context);
    }

    @Override
    public void disconnect() {
        locationClient.disconnectClient();
    }


}
