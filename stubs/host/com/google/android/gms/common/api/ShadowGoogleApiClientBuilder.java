/*
 * Stand-in (Robolectric shadow) for Google Play services' connection service (the Play services app, which this host
 * lacks): GoogleApiClient.Builder.build() gives a client whose connect() succeeds, telling its connection callbacks on
 * the main looper, as a device with Play services does. The location API it gates is the fused location provider's
 * stand-in (com.google.android.gms.location.ShadowFusedLocationProviderClient).
 */
package com.google.android.gms.common.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(GoogleApiClient.Builder.class)
public class ShadowGoogleApiClientBuilder {

    @RealObject
    private GoogleApiClient.Builder builder;
    private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final List<GoogleApiClient.OnConnectionFailedListener> failureListeners = new CopyOnWriteArrayList<>();

    @Implementation
    protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        callbacks.add(listener);
        return builder;
    }

    @Implementation
    protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        failureListeners.add(listener);
        return builder;
    }

    /**
     * APIs and scopes added to the builder are ignored here, so the client answers alike for every
     * Api in hasConnectedApi and getConnectionResult, where a real client connects only the APIs
     * it was built with.
     */
    @Implementation
    protected GoogleApiClient build() {
        return new ConnectingClient(callbacks, failureListeners);
    }

    /** A client of the Play services that this host stands in for: it connects at once. */
    static final class ConnectingClient extends GoogleApiClient {
        private final Handler mainThread = new Handler(Looper.getMainLooper());
        private final List<ConnectionCallbacks> callbacks;
        private final List<OnConnectionFailedListener> failureListeners;
        private boolean connected;

        ConnectingClient(List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failureListeners) {
            this.callbacks = callbacks;
            this.failureListeners = failureListeners;
        }

        @Override
        public void connect() {
            if (!connected) {
                connected = true;
                // No failure is ever reported in this stub: the failure listeners are kept but
                // never called.
                mainThread.post(() -> callbacks.forEach(callback -> callback.onConnected(Bundle.EMPTY)));
            }
        }

        @Override
        public ConnectionResult blockingConnect() {
            connected = true;
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            // Always false in this stub, even after connect() and before the posted onConnected
            // has run, where a real client reports true.
            return false;
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return connected ? ConnectionResult.RESULT_SUCCESS : new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.remove(listener);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
            return callbacks.contains(listener);
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
            failureListeners.add(listener);
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
            failureListeners.remove(listener);
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return failureListeners.contains(listener);
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            throw new UnsupportedOperationException("no account is signed in to this host's Play services");
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
            throw new UnsupportedOperationException("this client is not auto-managed");
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.println(prefix + "connected=" + connected);
        }
    }
}
