/*
 * Builds HERE map objects for popups: polygons, polylines and image markers. Every object goes on
 * the foreground overlay with the given z-index, and outlined shapes get a line width of 3 dp
 * converted to pixels through the screen service. Markers are returned hidden, so the caller must
 * make them visible, and a null bitmap yields null instead of a marker.
 */
package com.fenlerix.coyote.maps.here.utils.mappopup

import android.graphics.Bitmap
import android.graphics.PointF

import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker
import com.fenlerix.coyote.maps.here.views.HereMapPolygon
import com.fenlerix.coyote.maps.here.views.HereMapPolyline
import com.fenlerix.coyote.maps.services.marker.MapMarker
import com.fenlerix.coyote.maps.services.polygon.MapPolygon
import com.fenlerix.coyote.maps.services.polyline.MapPolyline
import com.fenlerix.coyote.maps.services.utils.MapOverlayType
import com.fenlerix.coyote.maps.views.mappopup.MapObjectFactory
import com.fenlerix.coyote.services.position.PositionHelper
import com.rennorex.location.LatLon

class HereMapObjectFactory(private val screenService: ScreenService) : MapObjectFactory {

    override fun createPolygon(latLons: List<LatLon>,
                               fillColor: Int,
                               lineColor: Int,
                               ZIndex: Int) : MapPolygon<*> {
        val polygon = HereMapPolygon()
        polygon.latLons = latLons
        polygon.fillColor = fillColor
        polygon.lineColor = lineColor
        // Converting dp to pixels keeps the outline the same physical thickness across screen
        // densities; the fractional pixel value is truncated by toInt.
        polygon.lineWidth = screenService.dpToPx(3f).toInt()
        polygon.zIndex = ZIndex
        polygon.overlayType = MapOverlayType.FOREGROUND_OVERLAY
        return polygon
    }

    override fun createMarker(latitude: Double,
                              longitude: Double,
                              bitmap: Bitmap?,
                              ZIndex: Int ) : MapMarker<*>? {
        // Without a bitmap there is nothing to draw, so the method falls through to return null.
        bitmap?.also {
            val marker = HereMapMarker()
            marker.position = PositionHelper.createPosition(latitude, longitude)
            marker.setImage(bitmap)
            // The anchor is the image point placed on the coordinate; e.g. a 44×44 bitmap gives
            // (22, 20), a little above the true middle.
            marker.setAnchor(PointF(bitmap.width / 2f, bitmap.height / 2.2f)) // anchor at center of marker
            marker.isVisible = false
            marker.zIndex = ZIndex
            marker.overlayType = MapOverlayType.FOREGROUND_OVERLAY
            return marker
        }
        return null
    }

    override fun createPolyline(latLons: List<LatLon>, lineColor: Int, ZIndex: Int ) : MapPolyline<*> {
        val polyline = HereMapPolyline()
        polyline.latLons = latLons
        polyline.lineColor = lineColor
        polyline.lineWidth = screenService.dpToPx(3f).toInt()
        polyline.zIndex = ZIndex
        polyline.overlayType = MapOverlayType.FOREGROUND_OVERLAY
        return polyline
    }

    override fun createLabeledMarker(latitude: Double,
                                     longitude: Double,
                                     bitmap: Bitmap?,
                                     poiId: String,
                                     ZIndex: Int ) : MapMarker<*>? {
        bitmap?.also {
            val marker = HereMapMarker()
            marker.position = PositionHelper.createPosition(latitude, longitude)
            marker.setImage(bitmap)
            // Anchoring near the bottom puts the image's lower edge on the coordinate; e.g. a
            // 40×60 bitmap gives (20, 57).
            marker.setAnchor(PointF(bitmap.width / 2f, (bitmap.height * 0.95f))) // anchor at 95% of marker
            marker.isVisible = false
            marker.zIndex = ZIndex
            // The POI id is stored as the marker description; createMarker sets none.
            marker.description = poiId
            marker.overlayType = MapOverlayType.FOREGROUND_OVERLAY
            return marker
        }
        return null
    }
}
