/*
 * Wraps a list of road alert data, and alertItems returns that same list.
 */
package com.fenlerix.android.service.forecast.road

import com.fenlerix.android.icoyote.services.forecast.ForecastRoadAlertData

data class ForecastRoadModel(val alerts: List<ForecastRoadAlertData>)
{
    val alertItems: List<ForecastRoadAlertData> get() {
        return alerts
    }
}
