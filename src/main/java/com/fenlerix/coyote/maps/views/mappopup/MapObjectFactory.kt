/*
 * Creates map objects from coordinates: polygons with border and fill colors, polylines with one
 * color, and markers with an optional icon, plus a text label for labeled ones. Each takes a
 * zIndex that orders it among drawn objects, and marker creation may return null.
 */
package com.fenlerix.coyote.maps.views.mappopup

import android.graphics.Bitmap
import com.fenlerix.coyote.maps.services.marker.MapMarker
import com.fenlerix.coyote.maps.services.polygon.MapPolygon
import com.fenlerix.coyote.maps.services.polyline.MapPolyline
import com.rennorex.location.LatLon

interface MapObjectFactory {

    fun createPolygon(points: List<LatLon>, borderColor: Int, fillColor: Int, zIndex: Int): MapPolygon<*>

    fun createPolyline(points: List<LatLon>, color: Int, zIndex: Int): MapPolyline<*>

    fun createMarker(latitude: Double, longitude: Double, icon: Bitmap?, zIndex: Int): MapMarker<*>?

    fun createLabeledMarker(latitude: Double, longitude: Double, icon: Bitmap?, label: String, zIndex: Int): MapMarker<*>?

}
