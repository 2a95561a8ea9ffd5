package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.model.AlertEventModel;

import java.util.List;

/**
 * Alerts raised on the road. onCurrentAlerts gives the whole set of running alerts.
 */
public interface AlertEventListener {

    void onAlertStarted(AlertEventModel model);

    void onAlertStopped(AlertEventModel model);

    void onAlertUpdated(AlertEventModel model);

    void onCurrentAlerts(List<AlertEventModel> models);
}
