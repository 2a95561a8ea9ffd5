/*
 * Bridges the library's refresh request to a plain callback: the track's coordinates are widened
 * to Double GeoCoordinateModel values, in the same order, and handed on.
 */
package com.fenlerix.navigation.services.forecast.guidance

import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.fenlerix.libraries.forecast.guidance.GuidanceAlertRefreshRequestListener
import com.fenlerix.libraries.forecast.guidance.Track

class TrackRefreshListener(private val callback: (List<GeoCoordinateModel>) -> Unit) : GuidanceAlertRefreshRequestListener {
    override fun requestRefreshGuidanceAlert(track: Track) {
        callback(track.geoCoordinateList.map {
            GeoCoordinateModel(it.latitude.toDouble(), it.longitude.toDouble())
        })
    }
}
