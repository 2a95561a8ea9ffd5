/*
 * Supplies the computing range given to the forecast processor.
 */
package com.fenlerix.libraries.forecast.road

import com.fenlerix.libraries.common.Distance

interface ForecastRoadServiceConfiguration {
    val computingRange : Distance
}
