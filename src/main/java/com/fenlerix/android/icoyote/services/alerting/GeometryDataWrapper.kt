/*
 * Converts a data-layer geometry model into the domain GeometryData interface. All conversion
 * happens once in the constructor, which maps the geometry type, turns every point into an
 * AlertPointModel and rebuilds the optional highlight and forecast parts. The getters then only
 * return those stored values.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.services.alerting.AlertPointModel
import com.fenlerix.coyote.services.alerting.ForecastInformationModel
import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.coyote.services.alerting.GeometryType
import com.fenlerix.coyote.services.alerting.HighlightInformationModel
import com.fenlerix.coyote.services.position.HeadingLatLonPosition
import com.fenlerix.coyote.services.position.LatLonPosition
import com.fenlerix.libraries.alerting.model.GeometryDataModel
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Speed

/**
 * Wrap from data layer [GeometryDataModel] to domain [GeometryData]
 */
class GeometryDataWrapper(geometryDataModel: GeometryDataModel): GeometryData {

    private val type: GeometryType
    private val userRestitutionId: Int
    private val alertPoints : List<AlertPointModel>
    private val highlightInformation: HighlightInformationModel?
    private val forecastInformation: ForecastInformationModel?

    init {
        // Any library type other than POINT, POLYGON or POLYLINE falls to the else branch and
        // throws IllegalStateException, so the wrapper cannot be constructed for it.
        type = when (geometryDataModel.type) {
            com.fenlerix.libraries.alerting.model.GeometryType.POINT -> GeometryType.POINT
            com.fenlerix.libraries.alerting.model.GeometryType.POLYGON -> GeometryType.POLYGON
            com.fenlerix.libraries.alerting.model.GeometryType.POLYLINE -> GeometryType.POLYLINE
            else -> {
                throw IllegalStateException("Unhandled GeometryType ${geometryDataModel.type.name}")
            }
        }
        userRestitutionId = geometryDataModel.userRestitutionId
        alertPoints = geometryDataModel.pointList.map {
            // Points keep their order. Each speed limit is read as km/h, so a speedLimit of 50
            // becomes Speed.fromKmPerH(50.0).
            AlertPointModel(GeoCoordinateWrapper(it.coordinate), Speed.fromKmPerH(it.speedLimit.toDouble()))
        }
        // The start and end locations become heading positions, and the distances are read as
        // meters. A missing highlight stays null.
        highlightInformation = geometryDataModel.highlightInformation?.let {
            HighlightInformationModel(
                HeadingLatLonPosition(LatLonPosition(it.highlightLocationStart.latitude, it.highlightLocationStart.longitude), it.highlightLocationStart.heading),
                Distance.fromM(it.distanceFromStart),
                HeadingLatLonPosition(LatLonPosition(it.highlightLocationEnd.latitude, it.highlightLocationEnd.longitude), it.highlightLocationEnd.heading),
                Distance.fromM(it.distanceFromEnd)
            )
        }
        // roadId, refKm and roadDirection are copied unchanged in that order. A missing forecast
        // stays null.
        forecastInformation = geometryDataModel.forecastInformation?.let {
            ForecastInformationModel(it.roadId, it.refKm, it.roadDirection)
        }
    }

    override fun getHighlight(): HighlightInformationModel? = highlightInformation

    override fun getPoints(): List<AlertPointModel> = alertPoints

    override fun getGeometryType(): GeometryType = type

    override fun getForecast(): ForecastInformationModel? = forecastInformation

    override fun getUserRestitutionId(): Int = userRestitutionId
}
