/*
 * Reapplies the map configuration, scheme and tilt to the live map whenever the map type changes.
 * The coordinator registers for map lifecycle callbacks at construction. It listens for type
 * changes only between onMapCreated and onMapDestroyed. It remembers the last type other than NAV,
 * so that a NAV request restores that type. destroy unregisters both listeners and leaves the
 * service on NAV.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import app.map.core.MapLifecycleOwner
import app.map.type.MapTypeSource
import map2.MapController
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightState
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService.MapType
import com.fenlerix.coyote.maps.views.map.MapViewInitializer

class MapTypeCoordinator(
    private val mapTypeDispatcher: MapTypeSource,
    private val mapConfigurator: MapViewInitializer,
    private val mapConfigurationService: MapConfigurationService,
    private val mapLifecycleDispatcherService: MapLifecycleOwner,
    private val dayNightService: DayNightState
) : MapLifecycleOwner.MapLifecycleCallback, Destroyable, MapTypeSource.MapTypeListener {
    private var mapController: MapController? = null
    /**
     * Starts as EXTERNAL, so a NAV change that arrives before any other type sets EXTERNAL back on
     * the service.
     */
    private var currentMapType = MapType.EXTERNAL

    override fun destroy() {
        mapLifecycleDispatcherService.removeCallback(this)
        mapTypeDispatcher.removeListener(this)
        mapController = null
        mapConfigurationService.setMapType(MapType.NAV)
    }

    override  fun onMapCreated(mapController: MapController) {
        this.mapController = mapController
        mapTypeDispatcher.addListener(this)
    }

    override fun onMapDestroyed() {
        mapController = null
        mapTypeDispatcher.removeListener(this)
    }

    override fun onMapTypeChanged(mapType: MapType) {
        // NAV is not kept: the last other map type is applied again
        if (mapType === MapType.NAV) {
            mapConfigurationService.setMapType(currentMapType)
        } else {
            currentMapType = mapType
            val mapController = this.mapController
            // Without a live map the new type is only remembered. onMapCreated does not apply it,
            // so it takes effect only with the next change.
            if (mapController != null) {
                // The configuration is read before release, and the same instance is passed to
                // both initialize calls.
                val mapConfiguration = mapConfigurationService.getConfiguration()
                mapConfigurationService.release()
                mapConfigurator.initialize(mapController, mapConfiguration)
                mapConfigurator.initialize(mapController, mapConfiguration, mapConfiguration.isCopyrightVisible())
                mapController.setMapScheme(dayNightService.isNightMode, mapType)
                // Tilt is 60 in perspective mode and 0 otherwise.
                mapController.setTilt(if (mapConfiguration.mapMode === MapConfiguration.MapMode.PERSPECTIVE) 60f else 0f)
            }
        }
    }

    init {
        mapLifecycleDispatcherService.addCallback(this)
    }
}
