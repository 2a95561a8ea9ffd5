/*
 * Converts three source models, an alert, a guidance route display and a map POI, into
 * CompatibleAlertEvent objects whose ids come from CompatibleIdGenerator. Each mapper fills the
 * fields its source provides and passes zero or empty collections for the rest. The route and POI
 * mappers also build a single geometry entry from coordinates. When a POI carries fewer than two
 * vector points, the POI mapper rebuilds its vertices by intersecting consecutive segments.
 */
package com.fenlerix.android.app.alerting

import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService
import com.fenlerix.libraries.alerting.model.AlertPointModel
import com.fenlerix.libraries.alerting.model.CompatibleAlertEvent
import com.fenlerix.libraries.alerting.model.GeometryDataModel
import com.fenlerix.libraries.alerting.model.GeometryType
import com.fenlerix.library.common.model.alert.AlertModel
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import com.fenlerix.library.common.model.mappoi.MapPoiElementModel
import com.fenlerix.library.common.model.mappoi.MapPoiModel
import com.fenlerix.utils.commons.Duration
import com.rennorex.location.LatLon

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class CompatibleAlertEventMapper(private val timeService: ServerTimeService,
                                 private val compatibleIdGenerator: CompatibleIdGenerator) {



    fun mapAlertModel(
            alertModel: AlertModel
    ) : CompatibleAlertEvent {
        // The date is server time moved forward by lastConfirmation taken as minutes, so a value
        // of 5 gives five minutes after the current server time. Geometry and the extra map are
        // left empty.
        return CompatibleAlertEvent(
                compatibleIdGenerator.generateIdForAlert(alertModel),
                alertModel.id,
                ArrayList(),
                alertModel.confirmationCount,
                Date(timeService.getServerTime().plus(Duration.ofMinutes(alertModel.lastConfirmation.toLong())).millis),
                alertModel.speedLimit,
                alertModel.averageSpeedLimit.toFloat(),
                alertModel.recommendedAverageSpeed.toFloat(),
                alertModel.currentAverageSpeed.toFloat(),
                alertModel.vigilanceSpeedRef.toFloat(),
                HashMap(),
                alertModel.distanceToEnd.toInt(),
                alertModel.progress,
                alertModel.remainingTimeInJam,
                alertModel.vigilanceStateId,
                0
        )
    }

    fun mapRouteDisplay(
            guidanceRouteDisplay: GuidanceRouteDisplay
    ) : CompatibleAlertEvent {
        // Two or more route points make a polyline and one point makes a point geometry. An empty
        // list still yields a point-type entry with no coordinates.
        val geometryDataType =  if (guidanceRouteDisplay.vR.size >= 2) GeometryType.POLYLINE else GeometryType.POINT
        val geometryData = ArrayList<GeometryDataModel>()
        val coordinates = ArrayList<AlertPointModel>()
        for (point in guidanceRouteDisplay.vR) {
            coordinates.add(AlertPointModel(point.latitude.toFloat(), point.longitude.toFloat()))
        }
        geometryData.add(GeometryDataModel(geometryDataType.value, coordinates, 0))
        return CompatibleAlertEvent(
                compatibleIdGenerator.generateIdForRoute(guidanceRouteDisplay),
                guidanceRouteDisplay.id,
                geometryData,
                guidanceRouteDisplay.confirmationCount,
                Date(guidanceRouteDisplay.lastConfirmationDate),
                guidanceRouteDisplay.speedLimit,
                0f,
                0f,
                0f,
                0f,
                HashMap(),
                guidanceRouteDisplay.length,
                0,
                guidanceRouteDisplay.jamDuration,
                0,
                0
        )
    }

    fun mapPoiModel(
            mapPoiModel: MapPoiModel
    ) : CompatibleAlertEvent {
        val poiPoints = mapPoiModel.get_vectors()
        var points = ArrayList(poiPoints)

        // if no vertexes data (vectors are a list of points) is available, rectify elements to estimate the vertexes
        if (poiPoints.size < 2) {
            val poiElements = mapPoiModel.get_elements()
            // Capacity covers one point per element plus the closing endpoint added after the
            // loop. A single vector point is dropped here in favour of the element-based vertices.
            points = ArrayList(poiElements.size + 1)

            var elementPrevious: MapPoiElementModel? = null

            for (poiElementCurrent in poiElements) {
                // The first non-null element, or the first one after a null, contributes its A
                // endpoint unchanged because there is no previous segment to intersect with.
                if (poiElementCurrent != null && elementPrevious == null) {
                    points.add(LatLon(poiElementCurrent.get_latitudeA(), poiElementCurrent.get_longitudeA()))
                } else if (poiElementCurrent != null) {
                    val x1 = poiElementCurrent.get_latitudeA()
                    val y1 = poiElementCurrent.get_longitudeA()
                    val x2 = poiElementCurrent.get_latitudeB()
                    val y2 = poiElementCurrent.get_longitudeB()

                    val x3 = elementPrevious!!.get_latitudeA()
                    val y3 = elementPrevious.get_longitudeA()
                    val x4 = elementPrevious.get_latitudeB()
                    val y4 = elementPrevious.get_longitudeB()

                    // Line-line intersection denominator for the infinite lines through the
                    // current and previous elements. It is zero when they are parallel or when a
                    // segment has both endpoints equal.
                    val denominator = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4)

                    if (denominator != 0.0 && denominator != 0.0) {
                        val a = x1 * y2 - y1 * x2
                        val b = x3 * y4 - y3 * x4
                        // Example: current A(0,1) B(2,1) and previous A(1,0) B(1,2) give
                        // denominator 4, a = -2 and b = 2, so the rectified vertex is (1,1). The
                        // point can lie outside both segments because the lines are extended.
                        val xRectified = (a * (x3 - x4) - (x1 - x2) * b) / denominator
                        val yRectified = (a * (y3 - y4) - (y1 - y2) * b) / denominator

                        points.add(LatLon(xRectified, yRectified))
                    } else {
                        // parallel segments: add only the first point of the current element
                        points.add(LatLon(poiElementCurrent.get_latitudeA(), poiElementCurrent.get_longitudeA()))
                    }
                }
                // Assigning even a null element resets the chain, so the next non-null element
                // starts a new run from its A endpoint.
                elementPrevious = poiElementCurrent
            }

            // add last point as the second point of the last element
            if (elementPrevious != null) {
                // Skipped when the final list entry is null, which can leave a single point and
                // therefore a point geometry below.
                points.add(LatLon(elementPrevious.get_latitudeB(), elementPrevious.get_longitudeB()))
            }

            // add fake rectified polyline
            if (points.size == 0) {
                points.add(LatLon(0.0, 0.0))
                points.add(LatLon(0.001, 0.001))
            }

        }
        // When the POI had two or more vector points, they are used as they are and always give a
        // polyline.
        val geometryDataType =  if (points.size >= 2) GeometryType.POLYLINE else GeometryType.POINT
        val coordinates = ArrayList<AlertPointModel>()
        points.forEach {
            coordinates.add(AlertPointModel(it.latitude.toFloat(), it.longitude.toFloat()))
        }
        val geometryData = ArrayList<GeometryDataModel>()
        geometryData.add(GeometryDataModel(geometryDataType.value, coordinates, 0))
        // lastObservationDate is read as seconds and turned into milliseconds, so 1000 becomes a
        // Date 1,000,000 ms after the epoch.
        return CompatibleAlertEvent(
                compatibleIdGenerator.generateIdForPoi(mapPoiModel),
                mapPoiModel.get_uniqueId(),
                geometryData,
                mapPoiModel.get_confirmationCount(),
                Date(Duration.ofSeconds(mapPoiModel.get_lastObservationDate().toLong()).millis),
                mapPoiModel.get_speedLimit(),
                0f,
                0f,
                0f,
                0f,
                HashMap(),
                mapPoiModel.get_length(),
                0,
                mapPoiModel.get_durationJam(),
                0,
                0
        )
    }

}
