/*
 * Abstracts GPS as a connect, listen, disconnect lifecycle plus a settings check that reports its
 * outcome through GpsUsableListener.
 */
package com.fenlerix.android.mobile.gps;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * Interface for a gps system accessor service.
 */
public interface SystemGPSAccessorService {

    void checkGpsUsable(Activity activity, GpsUsableListener gpsUsableListener);

    void addConnectionListener(ConnectionListener connectionListener);

    void connect(Context context);

    void disconnect();

    /**
     * Receives connection state changes.
     */
    interface ConnectionListener {

        void onConnected();

        void onDisconnected();

    }
    /**
     * Listener for gps service state
     */
    interface GpsUsableListener {
        void onGpsUsable();
        void onGpsUnusable();
        /**
         * Receives the exception used to start the settings dialog.
         */
        void onResolutionRequired(ResolvableApiException e);
    }
}
