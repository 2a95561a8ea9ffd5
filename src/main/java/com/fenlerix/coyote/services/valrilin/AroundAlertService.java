package com.fenlerix.coyote.services.valrilin;

import com.fenlerix.coyote.services.alerting.AroundAlertEvent;

import java.util.List;

/**
 * Service which manage around alerts, providing list of alerts linked to current position
 */
public interface AroundAlertService {

    /**
     * Each change delivers the full list of current around alerts, not only the alerts that were
     * added or removed.
     */
    interface AroundAlertListener {
        /**
         * Listener called by the Around alerts service when the Around state as changed
         * @param aroundAlertEvents the list of the current alerts
         */
        void onAroundAlertsChanged(List<AroundAlertEvent> aroundAlertEvents);
    }

    /**
     * Add a listener to the service
     */
    void addListener(AroundAlertListener aroundAlertListener);

    /**
     * Remove the listener from the service
     */
    void removeListener(AroundAlertListener aroundAlertListener);

    /**
     * Start the service
     */
    void start();

    /**
     * Stop the service
     */
    void stop();

}
