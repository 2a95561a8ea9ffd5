/*
 * Tracks network connectivity with a broadcast receiver registered for the CONNECTIVITY_CHANGE
 * action between start() and stop(). On each broadcast the receiver caches the active NetworkInfo
 * from ConnectivityManager. It compares the connected flag, network type and wifi flag with the
 * values it last saw, and notifies listeners only when one changes. The outer monitor delegates
 * every query and listener registration to that single receiver. So isWifi, isMobile, isConnected
 * and getNetworkType report the state of the last broadcast handled, not a fresh system query.
 * Until a broadcast arrives they report false or -1.
 */
package app.network3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenlerix.utils.collections.SafelyIterableArrayList;


/**
 * {@link NetworkStateMonitor} that listens to CONNECTIVITY_CHANGE to deduce connection state.
 */
public final class ConnectivityMonitor implements NetworkStateMonitor {

    private ContextWrapper context;
    private final ConnectivityReceiver receiver;

    public ConnectivityMonitor(ContextWrapper context) {
        this.context = context;
        // The receiver is created once, so start() and stop() register and unregister the same
        // instance, and listeners added before start() are kept.
        this.receiver = new ConnectivityReceiver(this.context);
    }

    @Override
    public final boolean isWifi() {
        NetworkInfo networkInfo = this.receiver.getNetworkInfo();
        // Reads the NetworkInfo cached by the last broadcast; null, meaning no broadcast yet or no
        // active network, yields false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public final boolean isMobile() {
        NetworkInfo networkInfo = this.receiver.getNetworkInfo();
        // Both plain mobile and mobile DUN connections count as mobile.
        return networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN);
    }

    @Override
    public final void start() {
        IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // From here on onReceive runs for each connectivity broadcast and refreshes the cached
        // state.
        context.registerReceiver(receiver, connectivityFilter);
    }

    @Override
    public final void addWifiListener(WifiListener wifiListener) {
        receiver.addWifiListener(wifiListener);
    }

    @Override
    public final int getNetworkType() {
        return receiver.getNetworkType();
    }

    @Override
    public final void removeNetworkChangeListener(NetworkChangeListener networkChangeListener) {
        receiver.removeNetworkChangeListener(networkChangeListener);
    }

    @Override
    public final void removeWifiListener(WifiListener wifiListener) {
        receiver.removeWifiListener(wifiListener);
    }

    @Override
    public final void addNetworkChangeListener(NetworkChangeListener networkChangeListener) {
        receiver.addNetworkChangeListener(networkChangeListener);
    }

    @Override
    public final boolean isConnected() {
        return receiver.isConnected();
    }

    @Override
    public final void stop() {
        // Must follow a matching start(), because Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        context.unregisterReceiver(receiver);
    }

    /**
     * {@link BroadcastReceiver} that can be used to update {@link #isConnected()} state
     * when CONNECTIVITY_CHANGE action is broadcasted.
     */
    private static final class ConnectivityReceiver extends BroadcastReceiver {

        public static final int DEFAULT_TYPE = 0;

        private ConnectivityManager connectivityManager;
        private NetworkInfo networkInfo;
        /**
         * A null value means no broadcast has been handled yet, which forces the first broadcast
         * to notify listeners whatever its value.
         */
        private Boolean connected = null;
        private Boolean wifiConnected = null;
        private SafelyIterableArrayList<WifiListener> wifiListeners = new SafelyIterableArrayList<>();
        /**
         * -1 matches what getNetworkType returns with no active network, so a first broadcast with
         * no network fires no type change.
         */
        private int networkType = -1;
        private SafelyIterableArrayList<NetworkChangeListener> networkListeners = new SafelyIterableArrayList<>();

        public ConnectivityReceiver(Context context) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        public final void addNetworkChangeListener(NetworkChangeListener networkChangeListener) {
            // A listener already present is ignored, so it is never notified twice per event.
            if (!this.networkListeners.contains(networkChangeListener)) {
                this.networkListeners.add(networkChangeListener);
            }
        }

        public final void addWifiListener(WifiListener wifiListener) {
            if (!this.wifiListeners.contains(wifiListener)) {
                this.wifiListeners.add(wifiListener);
            }
        }

        public final int getNetworkType() {
            // Falls back to -1 when the last broadcast found no active network or none has
            // arrived.
            return networkInfo != null ? networkInfo.getType() : -1;
        }

        public final void removeNetworkChangeListener(NetworkChangeListener networkChangeListener) {
            if (this.networkListeners.contains(networkChangeListener)) {
                this.networkListeners.remove(networkChangeListener);
            }
        }

        @Override
        public final void onReceive(Context context,
                                    Intent intent) {
            NetworkInfo activeNetworkInfo =
                    connectivityManager.getActiveNetworkInfo();
            networkInfo = activeNetworkInfo;
            boolean connectedValue = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            // Example: with connected still null, a first broadcast that finds a connected network
            // fires onConnectionChanged(true); a later broadcast that is also connected fires
            // nothing.
            if (this.connected == null || !this.connected.equals(connectedValue)) {
                this.connected = connectedValue;

                for (NetworkChangeListener networkListener : networkListeners) {
                    networkListener.onConnectionChanged(this.connected);
                }
            }
            // The type is compared independently of the connected flag, so switching from wifi to
            // mobile fires only onNetworkTypeChanged if both were connected.
            int currentType = getNetworkType();
            if (currentType != this.networkType) {
                this.networkType = currentType;
                for (NetworkChangeListener networkListener : networkListeners) {
                    networkListener.onNetworkTypeChanged(this.networkType);
                }
            }
            // Wifi listeners get no argument and must query isWifi() for the new state.
            boolean wifiConnectedValue = getNetworkType() == ConnectivityManager.TYPE_WIFI;
            if (this.wifiConnected == null || !this.wifiConnected.equals(wifiConnectedValue)) {
                this.wifiConnected = wifiConnectedValue;
                for (WifiListener wifiListener : wifiListeners) {
                    wifiListener.onWifiChanged();
                }
            }
        }

        public final NetworkInfo getNetworkInfo() {
            return networkInfo;
        }

        public final boolean isConnected() {
            // Reports false until the first broadcast sets the flag.
            return connected != null && connected;
        }

        public final void removeWifiListener(WifiListener wifiListener) {
            this.wifiListeners.remove(wifiListener);
        }
    }

}
