/*
 * Converts an alerting-library coordinate into a LatLon, passing the latitude and longitude
 * through unchanged.
 */
package com.fenlerix.android.app.alerting

import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.rennorex.location.LatLon
import java8.util.function.Function

class GeoCoordinateToLatLonMapper(val owner : AlertEventMapper) : Function<GeoCoordinateModel, LatLon> {
    override fun apply(value: GeoCoordinateModel) : LatLon {
        // Latitude and longitude are copied in that order.
        val model = value
        return LatLon(model.latitude, model.longitude)
    }
}
