/*
 * Applies starting camera and display settings to a Map by combining the positioning service,
 * stored map settings and a MapConfiguration. applyInitialState picks a center position once,
 * caches it in defaultPosition and reuses it on every later call, then sets zoom, tilt, landmarks
 * and compass. applyDisplayOptions can run on its own to refresh traffic, incidents and the map
 * scheme.
 */
package com.fenlerix.coyote.maps.views.map

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.model.FakeDynamicMapPosition
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CoyoteMapConfigurator(
    private val positioningService: PositioningService,
    private val mapSettingsRepository: MapSettingsRepository) : MapConfigurator {

    private val logger: Logger = LoggerFactory.getLogger(CoyoteMapConfigurator::class.java)

    /**
     * Set on the first applyInitialState call and never reset, so later calls center on the same
     * position even if a newer fix has arrived.
     */
    private var defaultPosition: Position? = null

    override fun applyInitialState(map: Map, mapConfiguration: MapConfiguration) {
        logger.info("Set default HERE Map state")
        if (defaultPosition == null) {
            // First time
            val currentPosition = positioningService.currentPosition
            // Fallback order is a valid current position, then a valid last known position, then
            // fixed coordinates.
            defaultPosition = if (currentPosition != null && currentPosition.isValid) {
                currentPosition
            } else {
                val lastKnownPosition = positioningService.lastKnownPosition
                if (lastKnownPosition.isValid) {
                    lastKnownPosition
                } else {
                    // Fall back to a fixed default position if the service does not have a valid one
                    FakeDynamicMapPosition(46.733242, 2.644830)
                }
            }
        }
        // Non-null here because the block above assigned it; centering is not animated.
        map.setCenter(defaultPosition!!, false)
        map.isPositionIndicatorEnabled = false
        map.areLandmarksVisible = true
        map.zoomLevel = mapConfiguration.getZoomLevel()
        map.tilt = mapConfiguration.getTilt()
        // An unset compass setting leaves the compass off.
        map.setCompassEnabled(mapSettingsRepository.mapSettings.compassSetting.get() ?: false)
    }

    override fun applyDisplayOptions(map: Map, mapConfiguration: MapConfiguration, includeIncidents: Boolean) {
        val trafficSettingValue: Boolean = mapSettingsRepository.mapSettings.trafficSetting.get() ?: true
        // Traffic shows only when the stored setting, taken as true when unset, and the
        // configuration both allow it; incidents also need the caller's includeIncidents. Example:
        // setting unset, configuration enabled and includeIncidents false give traffic on and
        // incidents off.
        val isTrafficEnabled = trafficSettingValue && mapConfiguration.isTrafficEnabled
        val incidentsSettingValue: Boolean = mapSettingsRepository.mapSettings.trafficIncidentsSetting.get() ?: true
        map.setTrafficOptions(isTrafficEnabled, includeIncidents && incidentsSettingValue)
        map.mapScheme = mapConfiguration.mapScheme
    }
}
