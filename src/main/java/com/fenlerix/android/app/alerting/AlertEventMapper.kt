/*
 * Builds a CompatibleAlertEvent from one of three sources: an alert, a guidance route display or a
 * map POI. Each converter gets the event type from AlertEventTypeResolver, which adds 30000 or
 * 31000 to the POI event type. It then packs the source's coordinates into a single
 * GeometryDataModel and copies the confirmation, speed and jam fields, setting to zero any field
 * the source lacks. Alerts have no coordinates, so they get an empty polyline and a confirmation
 * date based on the server time. Map POIs with too few vectors have their line rebuilt from their
 * elements. The mapper keeps no mutable state, so each call stands alone.
 */
package com.fenlerix.android.app.alerting

import app.measure.Duration2
import com.fenlerix.libraries.alerting.model.AlertPointModel
import com.fenlerix.libraries.alerting.model.CompatibleAlertEvent
import com.fenlerix.libraries.alerting.model.GeometryDataModel
import com.fenlerix.libraries.alerting.model.GeometryType
import com.fenlerix.library.common.model.alert.AlertModel
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import com.fenlerix.library.common.model.mappoi.MapPoiElementModel
import com.fenlerix.library.common.model.mappoi.MapPoiModel
import com.rennorex.location.LatLon
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import alerting.AlertingDataSource

/**
 * Translates alert models, guidance route displays and map POIs into [CompatibleAlertEvent].
 */
class AlertEventMapper(
    private val timeService: AlertingDataSource,
    private val typeResolver: AlertEventTypeResolver,
) {

    /**
     * The geometry is always one empty POLYLINE entry. The confirmation date is the server time
     * from timeService plus the alert's last-confirmation value, read as minutes.
     */
    fun convertAlert(alertModel: AlertModel): CompatibleAlertEvent {
        val type = typeResolver.resolveAlertType(alertModel)
        return CompatibleAlertEvent(
            type = type,
            id = alertModel.getId(),
            data = listOf(GeometryDataModel(GeometryType.POLYLINE.value, emptyList(), 0)),
            confirmCount = alertModel.getConfirmationCount(),
            lastConfirmationDate = Date(timeService.serverTime.plus(Duration2.ofMinutes(alertModel.getLastConfirmation().toLong())).millis),
            speedLimit = alertModel.getSpeedLimit(),
            averageSpeedLimitEnd = alertModel.getAverageSpeedLimit().toFloat(),
            averageSpeedRecommendedKmh = alertModel.getRecommendedAverageSpeed().toFloat(),
            averageSpeedKmh = alertModel.getCurrentAverageSpeed().toFloat(),
            vigilanceSpeedRef = alertModel.getVigilanceSpeedRef().toFloat(),
            attributes = HashMap(),
            null,
            null,
            length = alertModel.getDistanceToEnd().toInt(),
            progress = alertModel.getProgress(),
            duration = alertModel.getRemainingTimeInJam(),
            vigilanceStateId = alertModel.getVigilanceStateId(),
            0,
        )
    }

    fun convertGuidanceRoute(guidanceRouteDisplay: GuidanceRouteDisplay): CompatibleAlertEvent {
        val type = typeResolver.resolveRouteType(guidanceRouteDisplay)
        // A route with zero or one point is typed POINT, and two or more points make a POLYLINE.
        // An empty vr still yields one POINT geometry with an empty point list.
        val geometryType = if (guidanceRouteDisplay.vr.size < 2) GeometryType.POINT.value else GeometryType.POLYLINE.value
        val data: MutableList<GeometryDataModel> = ArrayList()
        val pointModels: MutableList<AlertPointModel> = ArrayList()
        // Coordinates are narrowed from Double to Float, which drops precision beyond Float range.
        guidanceRouteDisplay.vr.forEach { p ->
            pointModels.add(AlertPointModel(
                p.latitude.toFloat(),
                p.longitude.toFloat()
            ))
        }
        data.add(GeometryDataModel(geometryType, pointModels, 0))

        return CompatibleAlertEvent(
            type = type,
            id = guidanceRouteDisplay.id,
            data = data,
            confirmCount = guidanceRouteDisplay.confirmationCount,
            lastConfirmationDate = Date(guidanceRouteDisplay.lastConfirmationDate),
            speedLimit = guidanceRouteDisplay.speedLimit,
            averageSpeedLimitEnd = 0F,
            averageSpeedRecommendedKmh = 0.0f,
            averageSpeedKmh = 0.0f,
            vigilanceSpeedRef = 0F,
            attributes = HashMap(),
            null,
            null,
            length = guidanceRouteDisplay.length,
            progress = 0,
            duration = guidanceRouteDisplay.jamDuration,
            vigilanceStateId = 0,
            0,
        )
    }

    /**
     * Uses _vectors as they are when there are at least two of them. Otherwise a line is rebuilt
     * from _elements.
     */
    fun convertMapPoi(mapPoiModel: MapPoiModel): CompatibleAlertEvent {
        var data: List<LatLon> = mapPoiModel._vectors
        if (data.size < 2) {
            // Too few vectors: rebuild the line from the elements, joining each element
            // to the previous one at the intersection of their segments.
            data = ArrayList()
            val elements: List<MapPoiElementModel?> = mapPoiModel._elements
            var previousE: MapPoiElementModel? = null
            for (e in elements) {
                if(e != null) {
                    if (previousE == null) {
                        // The first element of a chain adds its A point, because there is no
                        // earlier segment to intersect with.
                        data.add(LatLon(e._latitudeA, e._longitudeA))
                    } else {
                        val Pxa: Double = e!!._latitudeA
                        val Pya: Double = e!!._longitudeA
                        val Pxb: Double = e!!._latitudeB
                        val Pyb: Double = e!!._longitudeB
                        val Pxc: Double = previousE._latitudeA
                        val Pyc: Double = previousE._longitudeA
                        val Pxd: Double = previousE._latitudeB
                        val Pyd: Double = previousE._longitudeB
                        // This is the cross-product determinant of the two segment directions, and
                        // it is zero when the lines are parallel. Example: previous element
                        // (0,0)-(2,2) and this element (0,2)-(2,0) give (-2)(-2) - (2)(-2) = 8.
                        val denominator: Double = (Pxa - Pxb) * (Pyc - Pyd) - (Pya - Pyb) * (Pxc - Pxd)
                        if (denominator == 0.0 || denominator == 0.0) {
                            // parallel or degenerate segments
                            data.add(LatLon(e._latitudeA, e._longitudeA))
                        } else {
                            // This finds where the two infinite lines cross, which may lie outside
                            // both segments. Continuing the example: intersectX = ((0·0 -
                            // 2·2)(0-2) - (0-2)(0·2 - 0·2)) / 8 = 8/8 = 1, and intersectY works
                            // out to 1 as well, giving (1,1).
                            val intersectX: Double = ((Pxa * Pyb - Pya * Pxb) * (Pxc - Pxd) - (Pxa - Pxb) * (Pxc * Pyd - Pyc * Pxd)) / denominator
                            val intersectY: Double = ((Pxa * Pyb - Pya * Pxb) * (Pyc - Pyd) - (Pya - Pyb) * (Pxc * Pyd - Pyc * Pxd)) / denominator
                            data.add(LatLon(intersectX, intersectY))
                        }
                    }
                }
                // A null element resets the chain.
                previousE = e
            }
            // This point is skipped when the last element is null, since previousE is then null.
            if (previousE != null) {
                // Adds the end point of the last element.
                data.add(LatLon(previousE._latitudeB, previousE._longitudeB))
            }
            // The list can only be empty here when no element was non-null. These two points make
            // the result a POLYLINE.
            if (data.size == 0) {
                // Fallback geometry when no element could be used.
                data.add(LatLon(0.0, 0.0))
                data.add(LatLon(0.001, 0.001))
            }
        }
        // This uses the same rule as convertGuidanceRoute: fewer than two points gives POINT.
        val geometryType = if (data.size < 2) GeometryType.POINT.value else GeometryType.POLYLINE.value
        val points: MutableList<AlertPointModel> = ArrayList()
        for (p in data) {
            points.add(AlertPointModel(
                p.latitude.toFloat(),
                p.longitude.toFloat()
            ))
        }
        val geometries: MutableList<GeometryDataModel> = ArrayList()
        geometries.add(GeometryDataModel(geometryType, points, 0))

        // _lastObservationDate is read as seconds and converted to epoch milliseconds for Date.
        val lastTime: Date = Date(Duration2.ofSeconds(mapPoiModel._lastObservationDate).getMillis().toLong())
        val ret: CompatibleAlertEvent = CompatibleAlertEvent(
            type = typeResolver.resolvePoiType(mapPoiModel),
            id = mapPoiModel._uniqueId,
            data = geometries,
            confirmCount = mapPoiModel._confirmationCount,
            lastConfirmationDate = lastTime,
            speedLimit = mapPoiModel._speedLimit,
            averageSpeedLimitEnd = 0F,
            averageSpeedRecommendedKmh = 0F,
            averageSpeedKmh = 0F,
            vigilanceSpeedRef = 0F,
            attributes = HashMap(),
            null,
            null,
            length = mapPoiModel._length,
            progress = 0,
            duration = mapPoiModel._durationJam,
            vigilanceStateId = 0,
            0)
        return ret
    }
}
