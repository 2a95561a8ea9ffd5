/*
 * Holds guidance alerts together with a track distance, and alertItems returns the same alerts
 * list it was built with.
 */
package com.fenlerix.android.service.forecast.guidance

import com.fenlerix.android.icoyote.services.forecast.ForecastGuidanceAlertData
import com.fenlerix.utils.commons.Distance

data class ForecastGuidanceModel(val alerts: List<ForecastGuidanceAlertData>, val track: Distance)
{
    val alertItems: List<ForecastGuidanceAlertData> get() {
        return alerts
    }
}
