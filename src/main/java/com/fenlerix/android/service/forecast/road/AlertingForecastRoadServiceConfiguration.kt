/*
 * Supplies the road forecast service configuration, with its computing range fixed at 35
 * kilometres.
 */
package com.fenlerix.android.service.forecast.road

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.forecast.road.ForecastRoadServiceConfiguration

class AlertingForecastRoadServiceConfiguration : ForecastRoadServiceConfiguration {
    override val computingRange : Distance = Distance.fromKm(35)
}
