package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.Distance

/**
 * The factory passes this unchanged to ForecastGuidanceServiceImpl, so both thresholds reach the
 * service as given.
 */
interface ForecastGuidanceServiceConfiguration {
    // distance after which a new set of alerts (add, remove, update) is calculated and provided
    val distanceTriggeringAlertSetRefresh: Distance
    // refresh guidance inner model if distance between currentLocation
    // and corresponding location on guidance is higher than this distance
    val distanceTriggeringInternalRefresh: Distance
}
