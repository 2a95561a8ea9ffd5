/*
 * Keeps a map's night mode in step with a stream of day and night changes. The starting value
 * comes from dayNightService. Each stream value is stored in nightMode and applied to the map, if
 * one exists. onMapCreated applies the stored value to a new map. destroy unregisters the
 * lifecycle callback, disposes the subscription and drops the map.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode

import com.fenlerix.android.automotive.androidauto.data.Destroyable
import map2.MapController
import app.map.core.MapLifecycleOwner

class DayNightModeController(
    private val mapLifecycleDispatcher: MapLifecycleOwner,
    private val dayNightChangeNotifier: DayNightModeSource,
    dayNightService: DayNightState
) : Destroyable, MapLifecycleOwner.MapLifecycleCallback {

    var mapView : MapController? = null
        private set

    var nightMode = dayNightService.isNightMode()

    init {
        mapLifecycleDispatcher.addCallback(this)
    }

    private val dayNightSubscription = dayNightChangeNotifier.getDayNightModeStream()
            .filter { true }
            .subscribe { value: Boolean ->
                this.nightMode = value
                // With no map yet, the stored value is applied later in onMapCreated, so no change
                // is lost.
                mapView?.setNightMode(value)
            }

    override fun onMapCreated(map: MapController?) {
        mapView = map
        map?.setNightMode(nightMode)
    }

    override fun destroy() {
        mapLifecycleDispatcher.removeCallback(this)
        dayNightSubscription.dispose()
        mapView = null
    }

    override fun onMapDestroyed() {
        mapView = null
    }

}
