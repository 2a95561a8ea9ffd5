/*
 * Registers with the MirrorLink connection manager and turns its session-change callbacks into
 * onDeviceConnected or onDeviceDisconnected calls on the main thread. connect creates the binder
 * listener, obtains the manager under the app's package name, and replays the current session
 * state through the same callback path. disconnect unregisters and drops both references. Remote
 * failures go to Tracker, with when set to start or stop, instead of propagating.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.mirrorlink.android.commonapi.ICommonAPIService;
import com.mirrorlink.android.commonapi.IConnectionListener;
import com.mirrorlink.android.commonapi.IConnectionManager;

import java.lang.ref.WeakReference;

class MLDeviceConnectionController {
    private final ICommonAPIService commonApiService ;

    /**
     * A strong reference that keeps the stub alive while registered; it is cleared only after a
     * successful unregister.
     */
    private ConnectionManagerListener connectionListener;
    private IConnectionManager connectionManager;

    MLDeviceConnectionController(ICommonAPIService commonApiService){
        this.commonApiService = commonApiService;
    }

    public void connect(final MLDeviceConnectionListener listener, final Context context) {
        try {
            connectionListener = new ConnectionManagerListener(listener);
            connectionManager = commonApiService.getConnectionManager(context.getPackageName(), connectionListener);
            // Replays a session established before registration, through the same main-thread post
            // as any later change.
            connectionListener.onMirrorLinkSessionChanged(connectionManager.isMirrorLinkSessionEstablished());
        } catch (RemoteException e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_DEVICE_CONNECTION_ERROR, params);
        }
    }

    public void disconnect() {
        if (connectionManager != null) {
            try {
                connectionManager.unregister();
                // Cleared only when unregister succeeds; after a RemoteException both stay set, so
                // a later disconnect tries again.
                connectionManager = null;
                connectionListener = null;
            } catch (RemoteException e) {
                Bundle params = new Bundle();
                params.putString("exception_class", e.getClass().getSimpleName());
                params.putString("exception", e.getMessage());
                params.putString("when", "stop");
                Tracker.getInstance().trackError(TrackingErrorEnum.ML_DEVICE_CONNECTION_ERROR, params);
            }
        }
    }

    interface MLDeviceConnectionListener {
        /**
         * Called when MirrorLink connection notify a connection.
         */
        void onDeviceConnected();

        /**
         * Called when MirrorLink connection notify a disconnection.
         */
        void onDeviceDisconnected();
    }

    /**
     * Static, so it holds no implicit reference to the controller, and the target listener is held
     * weakly; once that listener is collected, session changes are dropped.
     */
    private static final class ConnectionManagerListener extends IConnectionListener.Stub {

        private final WeakReference<MLDeviceConnectionListener> listenerRef;

        ConnectionManagerListener(MLDeviceConnectionListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onAudioConnectionsChanged(Bundle extras) throws RemoteException {
        }

        @Override
        public void onRemoteDisplayConnectionChanged(int statusRequestID) throws RemoteException {
        }

        @Override
        public void onMirrorLinkSessionChanged(final boolean isConnected) throws RemoteException {
            final MLDeviceConnectionListener listener = listenerRef.get();
            if(listener!=null) {
                // Posting moves the listener call off the binder callback thread onto the main
                // thread, where MLController's handler also runs. The listener fetched above stays
                // strongly captured until the post runs.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (isConnected) {
                        Tracker.getInstance().trackEvent(TrackingEventEnum.ML_DEVICE_CONNECTED);
                        listener.onDeviceConnected();
                    } else {
                        Tracker.getInstance().trackEvent(TrackingEventEnum.ML_DEVICE_DISCONNECTED);
                        listener.onDeviceDisconnected();
                    }
                });
            }
        }
    }
}
