/*
 * Declares a connectivity monitor: queries for connection, network type and Wi-Fi or mobile state,
 * add and remove calls for two listener kinds, and start and stop. ConnectivityServiceListener
 * hears connection and type changes; WifiConnectivityListener hears only Wi-Fi changes.
 */
package com.fenlerix.coyoteInfrastructure.services.http;

public interface ConnectivityService {

    void addConnectivityListener(ConnectivityServiceListener listener);

    int getNetworkType();

    void addWifiListener(WifiConnectivityListener listener);

    boolean isWifiConnected();

    boolean isMobileConnected();

    void removeConnectivityListener(ConnectivityServiceListener listener);

    void removeWifiListener(WifiConnectivityListener listener);

    boolean isConnected();

    void start();
    void stop();

    public interface ConnectivityServiceListener {
        void onNetworkTypeChanged(int networkType);

        void onConnectivityChanged(boolean connected);
    }


    public interface WifiConnectivityListener {
        void onWifiConnectivityChanged(boolean connected);
    }
}
