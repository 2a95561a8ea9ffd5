/*
 * Declares a conversion from a list of alerting geometry data to forecast geometry data models.
 */
package com.fenlerix.android.service.forecast

import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel

interface GeometriesConverter {

    fun convert(geometries: List<GeometryData>): List<ForecastGeometryDataModel>
}
