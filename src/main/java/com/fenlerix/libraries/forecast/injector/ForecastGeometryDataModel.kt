/*
 * Holds one alert geometry with its kind, points and restitution id, plus optional road and
 * highlight data.
 */
package com.fenlerix.libraries.forecast.injector

import com.fenlerix.libraries.common.service.localization.GeoCoordinate

class ForecastGeometryDataModel(
        type: ForecastGeometryType,
        val pointList: List<GeoCoordinate>,
        val userRestitutionId: Int,
        val forecastInformationModel: ForecastInformationModel?,
        val highlightInformationModel: HighlightInformationModel?) {

    /**
     * Exposes the constructor's type argument under this name.
     */
    val typeForecast: ForecastGeometryType = type

}
