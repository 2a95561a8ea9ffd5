package com.fenlerix.android.app.alerting

import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.rennorex.location.LatLon
import java8.util.function.Function

class GeoCoordinateToLatLonMapper(val owner : AlertEventMapper) : Function<Any?, Any?> {
    override fun apply(value: Any?) : Any? {
        // value must be a non-null GeoCoordinateModel. Latitude and longitude are copied in that
        // order.
        val model = value as GeoCoordinateModel
        return LatLon(model.latitude, model.longitude)
    }
}
