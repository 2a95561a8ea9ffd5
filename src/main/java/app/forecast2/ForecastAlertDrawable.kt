package app.forecast2

import android.graphics.drawable.Drawable
import forecast.ForecastAlert

/**
 * Forecast alert paired with its display drawable.
 */
data class ForecastAlertDrawable(
    val alert: ForecastAlert,
    val drawable: Drawable
)
