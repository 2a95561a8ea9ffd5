/*
 * Converts alerting GeometryData into forecast library ForecastGeometryDataModel, producing one
 * output per input in the same order. Every coordinate is narrowed to Float. The optional forecast
 * and highlight parts are mapped when present and stay null when absent.
 */
package com.fenlerix.android.service.forecast

import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.common.service.localization.HeadingGeoCoordinate
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel
import com.fenlerix.libraries.forecast.injector.ForecastGeometryType
import com.fenlerix.libraries.forecast.injector.ForecastInformationModel
import com.fenlerix.libraries.forecast.injector.HighlightInformationModel
import com.fenlerix.libraries.forecast.utils.road.RoadDirection

class ForecastGeometriesConverter : GeometriesConverter {
    override fun convert(geometriesData: List<GeometryData>): List<ForecastGeometryDataModel> {
        // An empty input list gives an empty output list.
        return geometriesData.map { geometryData ->
            ForecastGeometryDataModel(
                ForecastGeometryType.getGeometryType(geometryData.geometryType.ordinal),
                geometryData.points.map { geoCoordinate -> GeoCoordinate(geoCoordinate.position.latitude.toFloat(), geoCoordinate.position.longitude.toFloat()) },
                geometryData.userRestitutionId,
                geometryData.forecast?.let { forecastData ->
                    ForecastInformationModel(
                    forecastData.roadId,
                    forecastData.refKm,
                    RoadDirection.fromId(forecastData.roadDirection)
                )},
                geometryData.highlight?.let { geometryHighlight ->
                    HighlightInformationModel(
                    HeadingGeoCoordinate(GeoCoordinate(geometryHighlight.highlightLocationStart.position.latitude.toFloat(),
                        geometryHighlight.highlightLocationStart.position.longitude.toFloat()), geometryHighlight.highlightLocationStart.heading.toFloat()),
                    Distance.fromM(geometryHighlight.distanceStart.meters),
                    HeadingGeoCoordinate(GeoCoordinate(geometryHighlight.highlightLocationEnd.position.latitude.toFloat(),
                        geometryHighlight.highlightLocationEnd.position.longitude.toFloat()), geometryHighlight.highlightLocationEnd.heading.toFloat()),
                    Distance.fromM(geometryHighlight.distanceEnd.meters)
                )
                })
        }
    }
}
