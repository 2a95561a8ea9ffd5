/*
 * Tracks the device's network state by listening for Android connectivity broadcasts, and tells
 * registered listeners about changes. The outer class passes every query and listener call to an
 * inner receiver. That receiver's fields hold the last seen network info, connection flag, network
 * type and Wi-Fi flag. No state exists until start registers the receiver and a broadcast arrives.
 * Before that, the network info is null, so isConnected, isWifiConnected and isMobileConnected
 * return false and getNetworkType returns -1. After stop unregisters the receiver, the last seen
 * state stays as it was.
 */
package com.fenlerix.coyoteInfrastructure.services.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.ArrayList;
import java.util.List;

public class AndroidConnectivityService implements ConnectivityService {

    private ContextWrapper context;

    private final NetworkStateReceiver receiver;

    public AndroidConnectivityService(ContextWrapper context) {
        this.context = context;
        // The receiver gets the ConnectivityManager from this context once, here, and reuses it
        // for every broadcast.
        this.receiver = new NetworkStateReceiver(this.context);
    }

    @Override
    public void addConnectivityListener(ConnectivityServiceListener listener) {
        this.receiver.addConnectivityListener(listener);
    }

    @Override
    public int getNetworkType() {
        return this.receiver.getNetworkType();
    }

    @Override
    public void addWifiListener(WifiConnectivityListener listener) {
        this.receiver.addWifiListener(listener);
    }


    @Override
    public boolean isWifiConnected() {
        final NetworkInfo networkInfo = receiver.getNetworkInfo();
        // Uses the info cached by the last broadcast, not a fresh query, so the answer reflects
        // the state at that broadcast.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
    @Override
    public boolean isMobileConnected() {
        final NetworkInfo networkInfo = receiver.getNetworkInfo();
        return networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN);
    }

    @Override
    public void removeConnectivityListener(ConnectivityServiceListener listener) {
        this.receiver.removeConnectivityListener(listener);
    }

    @Override
    public void removeWifiListener(WifiConnectivityListener listener) {
        this.receiver.removeWifiListener(listener);
    }

    @Override
    public boolean isConnected() {
        // True only after a broadcast has reported a connected active network.
        return receiver.isConnected2();
    }

    @Override
    public void start() {
        // Listening begins here; the constructor registers nothing, so no listener fires before
        // start.
        context.registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    @Override
    public void stop() {
        // Android throws if the receiver is not registered, so stop must follow a start and must
        // not be called twice.
        context.unregisterReceiver(receiver);
    }
    private static class NetworkStateReceiver extends BroadcastReceiver {

        /**
         * Null until the first broadcast, so the first broadcast always notifies connectivity
         * listeners, even when it reports disconnected.
         */
        private Boolean connected = null;

        private List<WifiConnectivityListener> wifiListeners = new ArrayList<>();

        /**
         * Starts at -1, the same value getNetworkType gives with no active network. So a first
         * broadcast with no network does not fire onNetworkTypeChanged, while one on Wi-Fi fires
         * it with TYPE_WIFI.
         */
        private int networkType = -1;

        private Boolean wifiConnected = null;

        private NetworkInfo networkInfo;

        private SafelyIterableArrayList<ConnectivityServiceListener> connectivityListeners = new SafelyIterableArrayList<>();

        private ConnectivityManager connectivityManager;

        public NetworkStateReceiver(Context context) {
            connectivityManager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Refreshes the cached info first; getNetworkType below reads this field, so all three
            // checks use the same snapshot.
            networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connectedTemp = networkInfo != null && networkInfo.isConnected();
            // Notifies only on a change. For example, two broadcasts that both report connected
            // fire onConnectivityChanged once.
            if (connected == null || !connected.equals(connectedTemp)) {
                connected = connectedTemp;
                for (ConnectivityServiceListener listener : connectivityListeners) {
                    listener.onConnectivityChanged(connected);
                }
            }


            int networkTypeTemp = getNetworkType();
            if (networkTypeTemp != this.networkType) {
                this.networkType = networkTypeTemp;
                for (ConnectivityServiceListener listener : connectivityListeners) {
                    listener.onNetworkTypeChanged(networkType);
                }
            }

            // Wi-Fi state comes from the same snapshot's type. Because the field starts null, the
            // first broadcast always sets it and notifies Wi-Fi listeners.
            final boolean wifiConnectedTemp = getNetworkType() == ConnectivityManager.TYPE_WIFI;
            if(wifiConnected == null || !wifiConnected.equals(wifiConnectedTemp) ) {
                this.wifiConnected = wifiConnectedTemp;
                // Iterates over a copy, so a callback can add or remove Wi-Fi listeners without
                // disturbing this loop.
                for (WifiConnectivityListener listener : new ArrayList<>(wifiListeners)) {
                    listener.onWifiConnectivityChanged(this.wifiConnected);
                }
            }

        }

        public void addConnectivityListener(ConnectivityServiceListener listener) {
            // Duplicates are ignored, so a listener added twice is notified once per change, and a
            // single remove takes it out.
            if (!connectivityListeners.contains(listener)) {
                connectivityListeners.add(listener);
            }
        }

        public void addWifiListener(WifiConnectivityListener listener) {
            if (!wifiListeners.contains(listener)) {
                wifiListeners.add(listener);
            }
        }

        public NetworkInfo getNetworkInfo() {
            return networkInfo;
        }

        public int getNetworkType() {
            if (networkInfo != null) {
                return networkInfo.getType();
            } else {
                return -1;
            }
        }

        public boolean isConnected2() {
            return connected != null && connected;
        }

        public void removeConnectivityListener(ConnectivityServiceListener listener) {
            if (connectivityListeners.contains(listener)) {
                connectivityListeners.remove(listener);
            }
        }

        public void removeWifiListener(WifiConnectivityListener listener) {
            wifiListeners.remove(listener);
        }
    }
}
