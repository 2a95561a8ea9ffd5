/*
 * Builds the map objects for one POI element from its geometry points and display profile through
 * MapObjectFactory, and stores them on the element. Icons come from BitmapImageProvider at the
 * sizes given by MapObjectSize. Each object slot on the element is filled only while it is still
 * null, so calling applyToElement again for the same element creates nothing that already exists.
 * Objects are layered by offsets from the base zIndex: with zIndex 10 the area sits at 10, the
 * route line at 11, anchor markers at 12 and labeled markers at 13.
 */
package com.fenlerix.coyote.maps.views.mappopup

import com.fenlerix.androidCommons.services.imagehandling.BitmapImageProvider
import com.fenlerix.coyote.maps.services.marker.PoiElement
import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.coyote.services.alerting.GeometryType
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.MapProfile
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import com.rennorex.location.LatLon

class PoiMapGenerationRequest(
    private val mapObjectFactory: MapObjectFactory,
    private val bitmapImageProvider: BitmapImageProvider,
    private val mapObjectSize: MapObjectSize
) {
    /**
     * Square sizes for fetched bitmaps: iconSize for labeled markers and anchorSize for anchor
     * markers, each used for both width and height.
     */
    interface MapObjectSize {
        val anchorSize: Int
        val iconSize: Int
    }

    /**
     * Applies a geometry to a map element by creating the desired elements on the map
     * @param element map element
     * @param data geometry data
     * @param displayTypeMode display type compact/extended
     * @param profile display profile
     * @param zIndex base zIndex
     */
    fun applyToElement(element: PoiElement?, poiElementId: String, data: GeometryData?, displayTypeMode: DisplayTypeMode, profile: MapProfile?, zIndex: Int, addPolygon: Boolean) {
        val points = data?.points
        // A null data or an empty point list returns before anything is drawn; past this check
        // data is known to be non-null.
        if (points.isNullOrEmpty()) {
            return
        }
        // Without a profile nothing is created, not even the geometry.
        if (profile != null) {
            val iconDisplayType = profile.iconDisplayType
            val isIconVisibleInMode = profile.isIconVisible(displayTypeMode)
            // Icon markers need the profile to show icons in this mode and a display type other
            // than NONE; BEGIN places them at the first point, END at the last point and BOTH at
            // both ends.
            if (isIconVisibleInMode && iconDisplayType != IconDisplayType.NONE) {
                // Icons
                val iconUrl = profile.iconUrl
                val labelIndicatorZIndex = zIndex + 3
                if (!iconUrl.isNullOrEmpty()) {
                    //Label indicator
                    if (element!!.labelMarker == null && (iconDisplayType == IconDisplayType.BEGIN || iconDisplayType == IconDisplayType.BOTH)) {
                        val icon = bitmapImageProvider.fetchBitmap(iconUrl, mapObjectSize.iconSize, mapObjectSize.iconSize)
                        element!!.labelMarker = mapObjectFactory.createLabeledMarker(points[0].position.latitude, points[0].position.longitude, icon, poiElementId, labelIndicatorZIndex)
                    }
                    // The end marker fetches the same iconUrl again at the same size.
                    if (element!!.arrowMarker == null && (iconDisplayType == IconDisplayType.END || iconDisplayType == IconDisplayType.BOTH)) {
                        val text = bitmapImageProvider.fetchBitmap(iconUrl, mapObjectSize.iconSize, mapObjectSize.iconSize)
                        element!!.arrowMarker = mapObjectFactory.createLabeledMarker(points[points.size - 1].position.latitude, points[points.size - 1].position.longitude, text, poiElementId, labelIndicatorZIndex)
                    }
                }

                // Anchor point
                val anchorIconUrl = profile.anchorIconUrl
                val anchorPointZIndex = zIndex + 2
                if (!anchorIconUrl.isNullOrEmpty()) {
                    // Anchor markers carry no label and use anchorSize; they fill iconMarker at
                    // the first point and shadowMarker at the last.
                    if (element!!.iconMarker == null && (iconDisplayType == IconDisplayType.BEGIN || iconDisplayType == IconDisplayType.BOTH)) {
                        element!!.iconMarker = mapObjectFactory.createMarker(points[0].position.latitude, points[0].position.longitude, bitmapImageProvider.fetchBitmap(anchorIconUrl, mapObjectSize.anchorSize, mapObjectSize.anchorSize), anchorPointZIndex)
                    }
                    if (element!!.shadowMarker == null && (iconDisplayType == IconDisplayType.END || iconDisplayType == IconDisplayType.BOTH)) {
                        element!!.shadowMarker = mapObjectFactory.createMarker(points[points.size - 1].position.latitude, points[points.size - 1].position.longitude, bitmapImageProvider.fetchBitmap(anchorIconUrl, mapObjectSize.anchorSize, mapObjectSize.anchorSize), anchorPointZIndex)
                    }
                }
            }

            // Both geometries depend on popup visibility in this mode, not on icon visibility.
            val popupVisibleForMode = profile.isPopupVisible(displayTypeMode)
            // polyline
            if (popupVisibleForMode && points.size >= 2) {
                if (data.geometryType == GeometryType.POLYLINE) {
                    val borderColor = profile.mapGeometryColor
                    val polyLineZIndex = zIndex + 1
                    if (element!!.routeLine == null) {
                        // Points are copied into LatLon values in their original order.
                        val mapPoints: MutableList<LatLon> = ArrayList()
                        for (geometryPointModel in points) {
                            mapPoints.add(LatLon(geometryPointModel.position.latitude, geometryPointModel.position.longitude))
                        }
                        element!!.routeLine = mapObjectFactory.createPolyline(mapPoints, borderColor, polyLineZIndex)
                    }
                }
            }

            // The polygon is also gated by the caller's addPolygon flag and needs at least three
            // points and the POLYGON type.
            if (addPolygon) {
                if (popupVisibleForMode && points.size >= 3) {
                    if (data.geometryType == GeometryType.POLYGON) {
                        val borderColor = profile.mapGeometryColor
                        val iconColor = profile.getIconColor()
                        if (element!!.area == null) {
                            val mapPoints: MutableList<LatLon> = ArrayList()
                            for (geometryPointModel in points) {
                                mapPoints.add(LatLon(geometryPointModel.position.latitude, geometryPointModel.position.longitude))
                            }
                            // The fill uses the profile's icon color and the border the geometry
                            // color, at the base zIndex below every other object of this element.
                            element!!.area = mapObjectFactory.createPolygon(mapPoints, borderColor, iconColor, zIndex)
                        }
                    }
                }
            }

        }
    }

}
