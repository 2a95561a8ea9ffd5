package com.fenlerix.libraries.alerting.model;

import java.util.List;

/**
 * Receives, in compatibility mode, the engine's alerts lying on a route.
 */
public interface FetchAlertEventsOnRouteCallback {

    void result(List<CompatibleAlertEvent> alertEvents);
}
