/*
 * Keeps the map configured for the latest non-NAV map type. At construction it registers for map
 * lifecycle events. onMapCreated stores the map and starts listening for type changes, and
 * onMapDestroyed clears both. A change to NAV is answered by setting the remembered type back. Any
 * other type is remembered and reapplied to the live map. destroy unregisters both listeners and
 * leaves the service on NAV.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightService
import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.maptype.MapTypeDispatcher
import com.fenlerix.coyote.maps.views.map.MapConfigurator

class MapTypeChangeController(
    private val mapTypeDispatcher: MapTypeDispatcher,
    private val mapConfigurator: MapConfigurator,
    private val mapConfigurationService: MapConfigurationService,
    private val mapLifecycleDispatcherService: MapLifecycleDispatcherService,
    private val dayNightService: DayNightService

) : MapLifecycleDispatcherService.MapLifecycleListener, AndroidAutoController, MapTypeDispatcher.MapTypeListener {

    private var currentMap : Map? = null
    /**
     * The last non-NAV type seen; until one arrives, a NAV change is replaced with EXTERNAL.
     */
    private var mapType : MapConfigurationService.MapType = MapConfigurationService.MapType.EXTERNAL


    init {
        mapLifecycleDispatcherService.addLifecycleListener(this)
    }


    override fun destroy() {
        mapLifecycleDispatcherService.removeLifecycleListener(this)
        mapTypeDispatcher.removeListener(this)
        // NAV is set only after both listeners are gone; were this change to reach
        // onMapTypeChanged, it would be answered by restoring this.mapType.
        mapConfigurationService.setMapType(MapConfigurationService.MapType.NAV)
    }

    override fun onMapCreated(map: Map?) {
        currentMap = map
        // Type changes are listened to only while a map exists; onMapDestroyed removes this
        // listener again.
        mapTypeDispatcher.addListener(this)
    }

    override fun onMapDestroyed() {
        currentMap = null
        mapTypeDispatcher.removeListener(this)
    }

    override fun onMapTypeChanged(mapType: MapConfigurationService.MapType) {
        if(mapType == MapConfigurationService.MapType.NAV) {
            // For example, after a SATELLITE change, a later NAV change sets SATELLITE back; with
            // no earlier type it sets EXTERNAL.
            mapConfigurationService.setMapType(this.mapType)
        } else {
            this.mapType = mapType
            currentMap?.let {
                val mapConfiguration = mapConfigurationService.getConfiguration()
                // The configuration is read before release, and that snapshot is what gets applied
                // to the map below.
                mapConfigurationService.release()
                mapConfigurator.applyInitialState(it, mapConfiguration)
                mapConfigurator.applyDisplayOptions(it, mapConfiguration, mapConfiguration.isCopyrightVisible())
                it.applyMapScheme(dayNightService.isNightMode, this.mapType)
                // Perspective mode gets a 60 degree tilt, and every other mode a flat 0.
                it.setTilt(if(mapConfiguration.getMapMode() == MapConfiguration.MapMode.PERSPECTIVE) 60f else 0f)
            }
        }
    }

}
