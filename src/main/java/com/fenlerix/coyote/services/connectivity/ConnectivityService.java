package com.fenlerix.coyote.services.connectivity;

/**
 * Service to handle connectivity.
 */
public interface ConnectivityService {

    /**
     * The callback carries no state. Call isConnected, isWifiConnected or isMobileConnected inside
     * it to learn the new state.
     */
    interface ConnectivityServiceListener {
        /**
         * Called when network connectivity change.
         */
        void onConnectivityChanged();
    }

    /**
     * Allow to know if a network connection is available or not.
     *
     * @return true if a network connection is available.
     */
    boolean isConnected();

    /**
     * Wi-Fi counterpart of isMobileConnected.
     */
    boolean isWifiConnected();

    /**
     * Allow to know if a mobile network connection is available or not.
     *
     * @return true if a mobile network connection is available.
     */
    boolean isMobileConnected();

    /**
     * Start listener.
     */
    void start();

    /**
     * Stop listener.
     */
    void stop();

    /**
     * Add a listener for connectivity changes.
     *
     * @param listener listener to be notified when connectivity change.
     */
    void addListener(ConnectivityServiceListener listener);

    /**
     * Remove a listener, if it was set before.
     * @param listener listener to be removed
     */
    void removeListener(ConnectivityServiceListener listener);

}
