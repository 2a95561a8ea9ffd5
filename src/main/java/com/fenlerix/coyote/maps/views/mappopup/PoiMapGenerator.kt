/*
 * Draws every element of one POI on the map, then sets which parts are visible at the current
 * zoom. For each element it looks up a profile by alert type code and element priority, builds a
 * fresh PoiMapGenerationRequest to create missing objects from that element's geometry, and
 * toggles labels, route line and area by zoom ranges read from the profile. A
 * CancellationException thrown inside the loop ends generation, leaving earlier elements processed
 * and later ones untouched.
 */
package com.fenlerix.coyote.maps.views.mappopup

import com.fenlerix.androidCommons.services.imagehandling.BitmapImageProvider
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import java.util.Locale
import java.util.concurrent.CancellationException

class PoiMapGenerator(
        private val mapObjectFactory: MapObjectFactory,
        private val bitmapImageProvider: BitmapImageProvider,
        private val alertMapProfileRepository: AlertMapProfileRepository,
        private val mapObjectSize: PoiMapGenerationRequest.MapObjectSize) {

    companion object

    /**
     * Generate POI objects on the map
     * for the current visible region (display type and zoom)
     * @param displayTypeMode display type mode for those elements only
     */
    fun generate(poiMapObjectModel: PoiMapObjectModel, displayTypeMode: DisplayTypeMode, zIndex: Int, displayZoomLevel: Int, showGeometry: Boolean) {
        try {
            // Counts elements in iteration order so each gets an identifier such as poi42_0,
            // poi42_1, which becomes the marker label.
            var elementCounter = 0
            for (poiElement in poiMapObjectModel.poiOnMap.elements) {
                val mapProfile = alertMapProfileRepository.getProfile(poiMapObjectModel.alertType.code, poiElement.priority)

                // Calculate Unique identifier from POI and current geometry
                val identifier = String.format(Locale.US, "%s_%d", poiMapObjectModel.poiId, elementCounter)
                // Generate
                PoiMapGenerationRequest(mapObjectFactory, bitmapImageProvider, mapObjectSize).applyToElement(poiElement, identifier, poiMapObjectModel.geometries[poiElement], displayTypeMode, mapProfile, zIndex, showGeometry)

                // Show elements according to current displayed zoom size
                val popupMinZoom = mapProfile.getPopupWidth(displayTypeMode)
                val popupMaxZoom = mapProfile.getTextSize(displayTypeMode)
                // Labels use the range bounded by getPopupWidth and getTextSize for this mode;
                // with bounds 12 and 16, zoom 14 shows labels and zoom 17 hides them, and a lower
                // bound above the upper gives an empty range.
                val popupInZoomRange = displayZoomLevel in popupMinZoom..popupMaxZoom
                val geometryMinZoom = mapProfile.getAnchorOffset(displayTypeMode)
                val geometryMaxZoom = mapProfile.getPopupHeight(displayTypeMode)
                // Route line and area share one range bounded by getAnchorOffset and
                // getPopupHeight.
                val geometryInZoomRange = displayZoomLevel in geometryMinZoom..geometryMaxZoom
                poiElement.setLabelsVisible(popupInZoomRange)
                // Icons are shown at every zoom level.
                poiElement.setIconsVisible(true)
                poiElement.setRouteLineVisible(geometryInZoomRange)
                poiElement.setAreaVisible(geometryInZoomRange)
                elementCounter++
            }
        } catch (e: CancellationException) {
            "Generation task cancelled. ${e.message}"
        }
    }

}
