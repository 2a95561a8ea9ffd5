/*
 * Immutable pairing of forecast guidance alerts with a distance value.
 */
package forecast

import com.fenlerix.android.service.forecast.ForecastGuidanceAlertData
import app.measure.Distance2

data class ForecastGuidanceModel(
    val alerts: List<ForecastGuidanceAlertData>,
    val track: Distance2
)
