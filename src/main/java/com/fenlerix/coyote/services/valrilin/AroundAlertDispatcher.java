/*
 * Lets listeners register and unregister for changes to the surrounding alerts. Each change
 * arrives as a full list of map alert events.
 */
package com.fenlerix.coyote.services.valrilin;

import com.fenlerix.coyote.services.alerting.MapAlertEvent;

import java.util.List;

public interface AroundAlertDispatcher {
    void addAroundAlertListener(AroundAlertListener listener);
    void removeAroundAlertListener(AroundAlertListener listener);

    interface AroundAlertListener {
        void onAroundAlertsChanged(List<MapAlertEvent> listMapAlert);
    }
}
