package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.model.AlertEventModel;

import java.util.List;

/**
 * Receives the alerts lying on a route.
 */
public interface AlertEventsFromRouteCallback {

    void result(List<AlertEventModel> alertEvents);
}
