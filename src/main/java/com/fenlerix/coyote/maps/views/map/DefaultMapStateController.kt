/*
 * Puts a map controller into its start state through two initialize calls. The first centres the
 * map on a position and sets the visible layers. The second picks auto-zoom, street labels and
 * zoom level from the stored settings and the configuration. The start position is chosen once per
 * instance and reused by every later call to the first method.
 */
package com.fenlerix.coyote.maps.views.map

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.FakeDynamicMapPosition
import log.LogDelegate
import map2.MapController
import app.position.speed.PositionService

/**
 * Initializes the HERE map with its default state: position, lock, tilt, auto-zoom and zoom level.
 */
class DefaultMapStateController internal constructor(
        private val positioningService: PositionService,
        private val mapSettingsRepository: MapSettingsRepository) : MapViewInitializer {

    /**
     * Null until the first initialize and never cleared afterwards, so later calls re-centre on
     * that first choice even if positioning has moved since.
     */
    private var currentPosition: DynamicMapPosition? = null

    override fun initialize(map: MapController, mapConfiguration: MapConfiguration) {
        LogDelegate.error("Set default HERE Map state");
        // Fallback order: a valid raw position, else the last known position if valid, else the
        // fixed default coordinate.
        if (currentPosition == null) {
            val rawPosition = positioningService.rawPosition
            if (rawPosition != null && rawPosition.isValid) {
                currentPosition = rawPosition
            } else {
                val alreadyDisplayedPosition = positioningService.lastKnownPosition
                currentPosition = if (alreadyDisplayedPosition.isValid) {
                    alreadyDisplayedPosition
                } else {
                    // last known position is not valid, use default one (center of France).
                    FakeDynamicMapPosition(46.733242, 2.644830)
                }
            }
        }
        map.setCenter(currentPosition!!, false)
        map.hideExtrudedBuildings()
        map.setCartoMarkersVisible(true)
        map.setTrafficVisible(mapConfiguration.isMapLocked)
        map.setLandmarksVisible(mapConfiguration.isTiltEnabled)
        // The map settings hold no night mode; the map configuration's flag is used.
        map.setNightMode(mapConfiguration.isNightMode)
    }

    override fun initialize(map: MapController, configuration: MapConfiguration, showLabels: Boolean) {
        // A null stored setting counts as on, and auto-zoom needs the configuration to allow it
        // too; for example, stored null with configuration false gives false.
        val autoZoom = (mapSettingsRepository.settings.zoomAuto.get() ?: true) && configuration.isAutoZoomEnabled
        // Labels need both the caller's flag and the stored street-name setting, with null
        // counting as off.
        val enableLabels = showLabels && (mapSettingsRepository.settings.displayStreetsName.get() ?: false)
        map.applyLayers(autoZoom, enableLabels)
        map.setZoomLevel(configuration.zoomLevel)
    }
}
