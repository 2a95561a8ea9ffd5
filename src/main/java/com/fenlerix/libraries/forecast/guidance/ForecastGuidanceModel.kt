/*
 * Pairs a list of guidance events with one distance as an immutable value.
 */
package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.Distance

data class ForecastGuidanceModel(val forecastGuidanceEventModelList: List<ForecastGuidanceEventModel>, val distance: Distance)
