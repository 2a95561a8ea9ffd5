package com.fenlerix.coyote.services.destination;

import com.fenlerix.utils.commons.Duration;

/**
 * Updates are enabled by start and disabled by stop. Losing the estimate is reported through
 * onEtaUnavailable, not through an ETA value.
 */
public interface ETAUpdater {

    /**
     * interface to listen the actual ETA update
     */
    interface ETAUpdateListener {
        /**
         * Called when ETA is updated
         */
        void onEtaChanged(Duration eta, Duration etaInSeconds);

        /**
         * The estimated arrival has become unavailable
         */
        void onEtaUnavailable();
    }

    /**
     * Enable the eta update
     */
    void start();

    /**
     * Disable the eta update
     */
    void stop();
}
