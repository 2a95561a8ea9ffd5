/*
 * Defines network monitoring: start and stop bracket observation, query methods report the current
 * state, and two listener types receive connection, type and wifi changes.
 */
package app.network3;

public interface NetworkStateMonitor {
    void start();
    void stop();

    boolean isWifi();
    boolean isMobile();
    boolean isConnected();
    int getNetworkType();

    void addWifiListener(WifiListener listener);
    void removeWifiListener(WifiListener listener);

    void addNetworkChangeListener(NetworkChangeListener listener);
    void removeNetworkChangeListener(NetworkChangeListener listener);

    interface NetworkChangeListener {
        void onConnectionChanged(boolean connected);
        void onNetworkTypeChanged(int networkType);
    }

    interface WifiListener {
        /**
         * Carries no argument; listeners read the new state through isWifi().
         */
        void onWifiChanged();
    }

}
