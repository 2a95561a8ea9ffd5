package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;

public interface GpsActivator {

    /**
     * Frees the reference to the Activity.
     */
    void release();

    /**
     * Checks the location settings and reports the result to the callback,
     * which may ask the user to activate GPS.
     */
    void requestActivation(Activity activity, ActivationCallback callback);

    /**
     * Registers a listener and connects to the location service.
     */
    void registerListener(ConnectionListener listener);

    /**
     * Initialize the activator with a context
     * This must be called before registerListener
     */
    void initialize(Context context);

    /**
     * Disconnect this from the GPS.
     */
    void disconnect();

    /**
     * Receive immediate GPS activation information.
     */
    interface ActivationCallback {
        /**
         * Called when the current location settings already allow GPS use.
         */
        void onSettingsSatisfied();
        /**
         * The user can fix the settings through the resolution carried in the exception.
         */
        void onResolutionRequired(ResolvableApiException resolutionRequired);
        /**
         * The settings cannot be changed, or no location client is available.
         */
        void onResolutionFailed();

    }

    /**
     * Listener notified of the connection state with the location service.
     */
    interface ConnectionListener {

    }
}
