package com.fenlerix.coyote.services.valrilin;

import java.util.List;

/**
 * Generic interface to compute the index of an alert among a list of route alerts
 */
public interface RouteAlertComputer<T, U> {

    /**
     * Pass to Coyote alert library a list of <T> to compute and properties positions which must be a list of <U>
     * and expects an index on alert to compute.
     */
    int computeRouteAlertIndex(List<T> routeAlerts, List<U> positions, int defaultAlertIndex);

}
