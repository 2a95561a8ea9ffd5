package com.fenlerix.coyote.maps.services.reroute;

import com.fenlerix.utils.commons.Duration;

/**
 * Reroute strategy interface.
 */
public interface Reroute {

    /**
     * Start the reroute process.
     */
    void start();
    /**
     * The enabled state is kept apart from start. Implementations define how the two interact.
     */
    void setEnabled(boolean enabled);

    /**
     * Return the delay before ending the rerouting
     * @return the delay
     */
    Duration getDelay();

    /**
     * Listener for reroute events
     */
    interface RerouteListener {

        /**
         * Called when reroute process is started.
         */
        void onRerouteStarted();

        /**
         * Called when reroute process is done.
         * @param success is true if the reroute succeeded.
         */
        void onRerouteStatus(boolean success);
    }
}
