package com.fenlerix.library.common.listener.alert;

import com.fenlerix.library.common.model.alert.AlertModel;

import java.util.List;

/**
 * Alerts the engine raises on the road.
 */
public interface AlertListener {

    /**
     * Sent on registration with the alerts already running.
     */
    void onCurrentAlerts(List<AlertModel> currentAlerts);

    void onAlertStarted(AlertModel alertModel);

    void onAlertUpdated(AlertModel alertModel);

    void onAlertStopped(AlertModel alertModel);
}
