package com.fenlerix.libraries.alerting;

import java.util.List;

/**
 * Which alerts a request covers: the alert (POI) types, the route ids and the range around the
 * driver.
 */
public interface AlertEventFilter {

    List<Integer> enabledPoiTypeList();

    List<Integer> enabledRouteIdList();

    int range_meters();
}
