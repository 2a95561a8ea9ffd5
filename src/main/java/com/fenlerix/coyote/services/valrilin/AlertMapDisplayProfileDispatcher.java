package com.fenlerix.coyote.services.valrilin;

/**
 * Generic interface to indicate coyote alert service that a new map display profile must be used.
 */
public interface AlertMapDisplayProfileDispatcher<T> {
    /**
     * Callback for when the map display profile has been updated; it carries no profile itself.
     */
    interface AlertMapDisplayProfileUpdaterListener {
        /**
         * Notify that profile has been updated
         */
        void onProfileUpdated();
    }

}
