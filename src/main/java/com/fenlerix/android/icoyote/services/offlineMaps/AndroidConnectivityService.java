/*
 * Exposes network connectivity state by delegating to a ConnectivityReceiver. Listeners are handed
 * to the receiver, and start and stop register and unregister it with the context. The Wi-Fi and
 * mobile checks read the receiver's current network info.
 */
package com.fenlerix.android.icoyote.services.offlineMaps;

import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenlerix.coyote.services.connectivity.ConnectivityService;
import com.fenlerix.coyote.services.connectivity.ConnectivityService.ConnectivityServiceListener;

public class AndroidConnectivityService implements ConnectivityService {
    private ContextWrapper context;
    private final ConnectivityReceiver receiver;

    public AndroidConnectivityService(ContextWrapper context) {
        this.context = context;
        this.receiver = new ConnectivityReceiver(context);
    }

    @Override
    public final void addListener(ConnectivityServiceListener listener) {
        receiver.addListener(listener);
    }

    @Override
    public final void removeListener(ConnectivityServiceListener listener) {
        receiver.removeListener(listener);
    }

    @Override
    public final void start() {
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so stop must follow a matching start.
        context.registerReceiver(receiver, ConnectivityReceiver.createIntentFilter());
    }

    @Override
    public final void stop() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public final boolean isConnected() {
        return receiver.isConnected();
    }

    @Override
    public final boolean isWifiConnected() {
        NetworkInfo networkInfo = receiver.getNetworkInfo();
        // A null network info counts as not connected, so the Wi-Fi check is false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public final boolean isMobileConnected() {
        NetworkInfo networkInfo = receiver.getNetworkInfo();
        // Both plain mobile and mobile DUN types count as mobile; Wi-Fi or any other type returns
        // false.
        return networkInfo != null &&
               (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ||
                networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN);
    }
}
