/*
 * Pairs a forecast alert with the drawable used to show it.
 */
package com.fenlerix.androidCommons.model.forecast

import android.graphics.drawable.Drawable
import com.fenlerix.coyote.model.forecast.NavForecastAlert

data class ForecastAlertDrawable(val alert: NavForecastAlert, val drawable: Drawable)
