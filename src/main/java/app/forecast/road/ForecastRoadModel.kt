/*
 * Value wrapper for one merged list of forecast road alerts, emitted once per update.
 */
package app.forecast.road

import com.fenlerix.android.service.forecast.ForecastRoadAlertData

data class ForecastRoadModel(val alerts: List<ForecastRoadAlertData>)
