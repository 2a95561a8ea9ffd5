package com.fenlerix.android.ui.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast of the server the engine now talks to (its address, IP, port and content URL),
 * as the engine's network server listener reports it. Receivers filter on the action
 * "NetworkServerIntent".
 */
@SuppressLint("ParcelCreator")
public class NetworkServerIntent extends Intent {

    public static final String SERVER_ADDRESS = "serverAddress";
    public static final String SERVER_IP = "serverIp";
    public static final String SERVER_PORT = "serverPort";
    public static final String CONTENT_URL = "contentUrl";

    public NetworkServerIntent(String serverAddress, String serverIp, int serverPort, String contentUrl) {
        super(NetworkServerIntent.class.getSimpleName());
        this.putExtra(SERVER_ADDRESS, serverAddress);
        this.putExtra(SERVER_IP, serverIp);
        this.putExtra(SERVER_PORT, serverPort);
        this.putExtra(CONTENT_URL, contentUrl);
    }
}
