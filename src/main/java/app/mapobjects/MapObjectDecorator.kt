/*
 * Fills one popup group with markers and geometry for a zone. It uses the zone's first and last
 * points and the display profile. Labeled markers use the icon URL, and anchor markers use the
 * anchor URL. Both depend on iconDisplayType: BEGIN places markers at the first point, END at the
 * last point, and BOTH at both. Geometry is added only when requested and the profile enables it.
 * Every slot is filled only while it is still null, so calling again on the same group never
 * replaces existing objects.
 */
package app.mapobjects

import android.graphics.Bitmap
import alertmodel.VigilanceZone
import app.mappopup.MapPopupGroup
import app.profiles.ProfileDisplayConfig
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.services.alerting.GeometryType
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import com.rennorex.location.LatLon

/**
 * Manage icon and geometry generation for a poi.
 */
class MapObjectDecorator(
    private val mapObjectFactory: OverlayShapeFactory,
    private val bitmapImageProvider: BitmapSource,
    private val mapObjectSize: MapObjectSize) {


    /**
     * Pixel sizes for bitmaps: iconSize for labeled markers and anchorSize for anchor markers.
     */
    interface MapObjectSize {

        fun iconSize(): Int

        fun anchorSize(): Int
    }

    /**
     * Returns without doing anything if any input is missing or the zone has no points, so later
     * steps can index speeds[0] safely.
     */
    fun decorateMapObject(mapPopupGroup: MapPopupGroup,
                                       overlayName: String,
                                       alertPointModels: VigilanceZone?,
                                       displayTypeMode : DisplayTypeMode?,
                                       profileDisplayConfig: ProfileDisplayConfig?,
                                       basePriority: Int,
                                       withGeometry: Boolean) {

        // the marker and the geometry has to be created only if the map profile has valid parameters
        if (alertPointModels == null || alertPointModels.speeds.isNullOrEmpty() || displayTypeMode == null || profileDisplayConfig == null) return
        // Markers are skipped when the profile is not visible in this mode or iconDisplayType is
        // NONE. Geometry is still considered afterwards.
        val iconDisplayType = profileDisplayConfig.iconDisplayType

        if(profileDisplayConfig.isVisibleIn(displayTypeMode) && iconDisplayType != IconDisplayType.NONE) {
            // non empty icon url
            val mapPopupIconUrl = profileDisplayConfig.iconUrl
            // Offsets set the layering within one group. For example, basePriority 10 gives
            // labeled markers 13, anchors 12, the detail geometry 11 and the alert geometry 10.
            val mapIconPriority = basePriority + 3
            val alertIconPriority = basePriority + 2

            // Labeled markers need a non-empty icon URL. Anchors are checked separately, so one
            // can appear without the other.
            if(mapPopupIconUrl != null && mapPopupIconUrl.isNotEmpty()) {
                // first marker
                if (mapPopupGroup.getTopPopup()==null && (iconDisplayType == IconDisplayType.BEGIN || iconDisplayType == IconDisplayType.BOTH)) {
                    // BEGIN or BOTH puts a labeled marker at speeds[0], carrying overlayName as
                    // its label.
                    val firstPopupBitmap =
                        bitmapImageProvider.getBitmap(mapPopupIconUrl, mapObjectSize.iconSize(), mapObjectSize.iconSize())

                    mapPopupGroup.setTopPopup(
                        mapObjectFactory.createLabeledMarker(
                            alertPointModels.speeds[0].position.latitude,
                            alertPointModels.speeds[0].position.longitude,
                            firstPopupBitmap,
                            overlayName,
                            mapIconPriority
                        )
                    )
                }

                // second marker
                if (mapPopupGroup.getBottomPopup()==null && (iconDisplayType == IconDisplayType.END ||iconDisplayType == IconDisplayType.BOTH)) {
                    // END or BOTH uses the last point. For a one-point zone with BOTH, both
                    // markers fall on the same position.
                    val bitmap =
                        bitmapImageProvider.getBitmap(mapPopupIconUrl, mapObjectSize.iconSize(), mapObjectSize.iconSize())
                    mapPopupGroup.setBottomPopup(
                        mapObjectFactory.createLabeledMarker(
                            alertPointModels.speeds[alertPointModels.speeds.size - 1].position.latitude,
                            alertPointModels.speeds[alertPointModels.speeds.size - 1].position.longitude,
                            bitmap,
                            overlayName,
                            mapIconPriority
                        )
                    )
                }
            }

            // Anchor markers need a non-empty anchor URL and carry no label.
            val mapAnchorUrl = profileDisplayConfig.anchorIconUrl
            if (mapAnchorUrl != null && mapAnchorUrl.isNotEmpty()) {

                // first anchor
                if (mapPopupGroup.getFirstPopup()==null && (iconDisplayType == IconDisplayType.BEGIN || iconDisplayType == IconDisplayType.BOTH)) {
                    // The first anchor mirrors the first labeled marker at speeds[0], drawn with
                    // anchorSize and one priority level lower.
                    val anchorFirstbitmap =
                        bitmapImageProvider.getBitmap(mapAnchorUrl, mapObjectSize.anchorSize(), mapObjectSize.anchorSize())
                    mapPopupGroup.setFirstPopup(
                        mapObjectFactory.createMarker(
                            alertPointModels.speeds[0].position.latitude,
                            alertPointModels.speeds[0].position.longitude,
                            anchorFirstbitmap,
                            alertIconPriority)
                    )
                }

                // second anchor
                if (mapPopupGroup.getSecondPopup()==null && (iconDisplayType == IconDisplayType.END || iconDisplayType == IconDisplayType.BOTH)
                ) {
                    // The second anchor mirrors the second labeled marker at the last point.
                    val anchorLastbitmap =
                        bitmapImageProvider.getBitmap(mapAnchorUrl, mapObjectSize.anchorSize(), mapObjectSize.anchorSize())
                    mapPopupGroup.setSecondPopup(
                        mapObjectFactory.createMarker(
                            alertPointModels.speeds[alertPointModels.speeds.size - 1].position.latitude,
                            alertPointModels.speeds[alertPointModels.speeds.size - 1].position.longitude,
                            anchorLastbitmap,
                            alertIconPriority)
                    )
                }
            }
        }

        // Geometry requires both the caller's withGeometry flag and isIconEnabled for this mode.
        if(withGeometry && profileDisplayConfig.isIconEnabled(displayTypeMode)) {

            // a polyline needs at least 2 alert model points, a polygon at least 3
            if (alertPointModels.speeds.size >= 2) {

                val alertMapGeometryColor = profileDisplayConfig.mapGeometryColor
                // The detail geometry sits one level above basePriority, so it is drawn under both
                // kinds of marker.
                val mapGeometryPriority = basePriority + 1
                // Only a POLYLINE zone builds the detail geometry here. Other types fall through
                // with no effect.
                when (alertPointModels.geometryType) {
                    GeometryType.POLYLINE -> {

                        // create the polyline only if it doesn't exist yet
                        if (mapPopupGroup.getDetailPopup()==null) {
                            // Copies every point in order, so a zone with n points yields an
                            // n-vertex shape.
                            val mapPositions: ArrayList<LatLon> =
                                ArrayList()
                            for (alertPointModel in alertPointModels.speeds) {
                                mapPositions.add(
                                    LatLon(
                                        alertPointModel.position.latitude,
                                        alertPointModel.position.longitude
                                    )
                                )
                            }
                            mapPopupGroup.setDetailPopup(
                                mapObjectFactory.createPolygon(
                                    mapPositions, alertMapGeometryColor, mapGeometryPriority)
                            )
                        }
                    }
                    else -> {}
                }
            }
            // A POLYGON zone needs at least three points. With exactly two, neither shape is built
            // because the type does not match the branch above.
            if (alertPointModels.speeds.size >= 3) {

                val alertMapGeometryColor = profileDisplayConfig.mapGeometryColor
                // The profile's maxZoomLevel is passed along with the color to the factory for
                // this shape only.
                val alertLevelZoom = profileDisplayConfig.maxZoomLevel
                when(alertPointModels.geometryType) {
                    GeometryType.POLYGON -> {

                        // create the polygon only if it doesn't exist yet
                        if (mapPopupGroup.getAlertPopup()==null) {
                            val mapPositions: ArrayList<LatLon> =
                                ArrayList()
                            for (alertPointModel in alertPointModels.speeds) {
                                mapPositions.add(
                                    LatLon(
                                        alertPointModel.position.latitude,
                                        alertPointModel.position.longitude
                                    )
                                )
                            }
                            // The result is stored in the alert slot at basePriority itself, the
                            // lowest layer in the group.
                            mapPopupGroup.setAlertPopup(
                                mapObjectFactory.createPolyline(
                                    mapPositions, alertMapGeometryColor, alertLevelZoom, basePriority)
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
