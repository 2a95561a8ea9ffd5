/*
 * Bridges the guidance library's refresh requests to a callback supplied by the caller: each
 * requested track is converted point by point, keeping order, into alerting coordinate models and
 * handed over as one list.
 */
package com.fenlerix.navigation.services.forecast.guidance

import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.fenlerix.libraries.forecast.guidance.GuidanceAlertRefreshRequestListener
import com.fenlerix.libraries.forecast.guidance.Track

class ForecastGuidanceAlertRefreshRequestListener(alertListEvent : (List<GeoCoordinateModel>)->Unit) :
    GuidanceAlertRefreshRequestListener {

    private val alertListHandler = alertListEvent

    override fun requestRefreshGuidanceAlert(track: Track) {
        alertListHandler(track.geoCoordinateList.map { GeoCoordinateModel(it.latitude.toDouble(), it.longitude.toDouble()) })
    }
}
