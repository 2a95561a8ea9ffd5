/*
 * Converts a GeometryDataModel into a VigilanceZone. All conversion happens in property
 * initializers, and the getters return the stored results. The geometry type is mapped to the
 * service's GeometryType. The point list becomes AlertPointModel entries with km/h speed limits.
 * Highlight and forecast data are rebuilt into their alertmodel types when present and stay null
 * otherwise.
 */
package com.fenlerix.android.service.alerting

import alertmodel.AlertPointModel
import alertmodel.ForecastInformationModel2
import alertmodel.HighlightInformationModel
import alertmodel.VigilanceZone
import com.fenlerix.coyote.services.alerting.GeometryType
import com.fenlerix.coyote.services.position.LatLonPosition
import com.fenlerix.libraries.alerting.model.GeometryDataModel
import com.fenlerix.libraries.alerting.model.GeometryType as ModelGeometryType
import app.measure.Distance2
import app.measure.Speed2
import com.fenlerix.coyote.services.position.HeadingLatLonPosition

class AlertGeometryWrapper(model: GeometryDataModel): VigilanceZone {

    /**
     * Only POINT, POLYGON and POLYLINE are accepted; any other model type throws
     * IllegalStateException, naming the type, from the constructor.
     */
    private val type = when (model.type) {
        ModelGeometryType.POINT -> GeometryType.POINT
        ModelGeometryType.POLYGON -> GeometryType.POLYGON
        ModelGeometryType.POLYLINE -> GeometryType.POLYLINE
        else -> throw IllegalStateException("Unhandled GeometryType ${model.type.name}")
    }
    private val userRestitutionId: Int = model.userRestitutionId

    override fun getGeometryType(): GeometryType {
        return type
    }

    /**
     * The fields returned here and by the getters below are declared further down; they are set
     * before the constructor returns, so calls made after construction see them.
     */
    override fun getForecastInformation(): ForecastInformationModel2? {
        return forecastInformation
    }

    /**
     * Returns the converted point list, where each entry pairs a coordinate with its speed limit.
     */
    override fun getSpeeds(): List<AlertPointModel> {
        return points
    }

    override fun getUserRestitutionId(): Int {
        return userRestitutionId
    }

    override fun getPath(): HighlightInformationModel? {
        return highlightInformation
    }

    /**
     * Each point's coordinate is wrapped in GeoCoordinateWrapper, and its speed limit, for example
     * 50, becomes Speed2.fromKilometersPerHour(50.0).
     */
    private val points = model.pointList.map { AlertPointModel(GeoCoordinateWrapper(it.coordinate), Speed2.fromKilometersPerHour(it.speedLimit.toDouble())) }
    /**
     * Built only when the model has highlight data: the start and end positions keep latitude,
     * longitude and a heading converted to Double, and the distances from start and from end are
     * read as meters.
     */
    private val highlightInformation: HighlightInformationModel? = model.highlightInformation?.let {
        HighlightInformationModel(
            HeadingLatLonPosition(
                LatLonPosition(it.highlightLocationStart.latitude, it.highlightLocationStart.longitude),
                it.highlightLocationStart.heading.toDouble()
            ),
            Distance2.fromMeters(it.distanceFromStart),
            HeadingLatLonPosition(
                LatLonPosition(it.highlightLocationEnd.latitude, it.highlightLocationEnd.longitude),
                it.highlightLocationEnd.heading.toDouble()
            ),
            Distance2.fromMeters(it.distanceFromEnd)
        )
    }
    /**
     * Copies the road id, reference kilometre and road direction unchanged, or stays null when the
     * model has no forecast.
     */
    private val forecastInformation: ForecastInformationModel2? = model.forecastInformation?.let {
        ForecastInformationModel2(it.roadId, it.refKm, it.roadDirection)
    }
}
