/*
 * Converts each VigilanceZone into a ForecastGeometryDataModel, one output per input in the same
 * order. Coordinates and headings are narrowed with toFloat, and distances go through
 * Distance.fromM in metres. The geometry type is resolved from the source enum's ordinal. Forecast
 * information and highlight path are optional: each is converted only when present, otherwise null
 * is passed.
 */
package com.fenlerix.android.service.forecast

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.common.service.localization.HeadingGeoCoordinate
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel
import com.fenlerix.libraries.forecast.injector.ForecastGeometryType
import com.fenlerix.libraries.forecast.injector.ForecastInformationModel
import com.fenlerix.libraries.forecast.injector.HighlightInformationModel
import com.fenlerix.libraries.forecast.utils.road.RoadDirection
import alertmodel.VigilanceZone

class ForecastGeometryMapper : ForecastGeometryConverter {

    override fun convertGeometries(geometries: List<VigilanceZone>): List<ForecastGeometryDataModel> {

        // Capacity is preset to the input size, since exactly one model is added per zone.
        val forecastGeometryDataModels = ArrayList<ForecastGeometryDataModel>(geometries.size)
        for(forecastGeometryEntity in geometries) {

            val geoCoordinates = mutableListOf<GeoCoordinate>()

            // Each entry of speeds gives one coordinate, in list order; only its position is read.
            // An empty list yields an empty coordinate list.
            for (point in forecastGeometryEntity.speeds) {
                geoCoordinates.add(GeoCoordinate(point.position.latitude.toFloat(), point.position.longitude.toFloat()))
            }

            val forecastGeometryDataModel =
                ForecastGeometryDataModel(
                    ForecastGeometryType.getGeometryType(forecastGeometryEntity.geometryType.ordinal),
                    geoCoordinates,
                    forecastGeometryEntity.userRestitutionId,
                    forecastGeometryEntity.forecastInformation?.let {
                        ForecastInformationModel(
                            it.roadId,
                            it.refKm,
                            RoadDirection.fromId(it.roadDirection)
                        )
                    },
                    forecastGeometryEntity.path?.let {
                        HighlightInformationModel(
                            HeadingGeoCoordinate(
                                GeoCoordinate(
                                    it.highlightLocationStart.position.latitude.toFloat(),
                                    it.highlightLocationStart.position.longitude.toFloat()
                                ),
                                it.highlightLocationStart.heading.toFloat()
                            ),
                            Distance.fromM(it.distanceStart.meters.toDouble()),
                            HeadingGeoCoordinate(
                                GeoCoordinate(
                                    it.highlightLocationEnd.position.latitude.toFloat(),
                                    it.highlightLocationEnd.position.longitude.toFloat()
                                ),
                                it.highlightLocationEnd.heading.toFloat()
                            ),
                            Distance.fromM(it.distanceEnd.meters.toDouble())
                        )
                    }
                )

            forecastGeometryDataModels.add(forecastGeometryDataModel)
        }
        return forecastGeometryDataModels
    }
}
