/*
 * Keeps the map's night mode in step with the car's day/night state. The stored mode is seeded
 * from DayNightService, then updated from the notifier's stream, which only passes values that
 * differ from it. The stored mode is pushed to the map when one is created and on each change.
 * destroy drops the subscription and the lifecycle listener.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode

import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService

class AndroidAutoDayNightModeController(
    private val mapLifecycleDispatcherService: MapLifecycleDispatcherService,
    private val dayNightChangeNotifier: AndroidAutoDayNightChangeNotifier,
    dayNightService: DayNightService
    ) : AndroidAutoController, MapLifecycleDispatcherService.MapLifecycleListener {

    private var map: Map? = null
    private var nightMode = dayNightService.isNightMode

    init {
        mapLifecycleDispatcherService.addLifecycleListener(this)
    }

    /**
     * The subscription starts at construction; the filter stops repeated equal values from
     * reapplying the same mode.
     */
    private val modeSubscription = dayNightChangeNotifier.observeChanges()
        .filter { isModeChanged(it) }
        .subscribe { applyMode(it) }

    override fun destroy() {
        modeSubscription.dispose()
        mapLifecycleDispatcherService.removeLifecycleListener(this)
        this.map = null
    }

    override fun onMapCreated(map: Map?) {
        this.map = map
        // Applies the latest known mode, so a map created after a change still starts in the right
        // mode.
        map?.setNightMode(nightMode)
    }

    override fun onMapDestroyed() {
        this.map = null
    }

    private fun isModeChanged(newMode: Boolean) = newMode != nightMode

    private fun applyMode(mode: Boolean) {
        nightMode = mode
        map?.setNightMode(nightMode)
    }
}
