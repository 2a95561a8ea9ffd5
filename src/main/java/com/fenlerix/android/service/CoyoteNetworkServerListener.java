/*
 * Turns each network server change into a NetworkServerIntent carrying address, IP, port and
 * content URL. It sends that intent through the app's local broadcast manager for receivers
 * elsewhere in the app.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.ui.intent.NetworkServerIntent;
import com.fenlerix.library.common.listener.NetworkServerListener;

public class CoyoteNetworkServerListener implements NetworkServerListener {
    @Override
    public void onNetworkServerChanged(String serverAddress, String serverIp, int serverPort, String contentUrl) {
        CustomLocalBroadcastManager.getInstance().sendBroadcast(
                new NetworkServerIntent(serverAddress, serverIp, serverPort, contentUrl));
    }
}
