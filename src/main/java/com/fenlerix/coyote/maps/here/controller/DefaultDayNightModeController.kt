/*
 * Keeps the HERE navigation realistic-view mode in step with a day/night source. The constructor
 * attaches to the map controller. registerNavigationListener reads the current night flag, applies
 * the matching mode at once and subscribes to later changes. setNightMode acts only when the flag
 * really changes, and it posts the new mode to the main thread only if the map is ready.
 * unregister disposes the subscription and clears the initialized flag, so a later register reads
 * the flag and subscribes again.
 */
package com.fenlerix.coyote.maps.here.controller

import android.os.Handler
import android.os.Looper
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.guidance.NavigationManager.RealisticViewMode
import com.fenlerix.controller.Controller
import app.daynight.DayNightSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import log.LogDelegate
import app.map.core.MapController
import mapengine.AlertRouteProvider

class DefaultDayNightModeController(
	private val dayNightModeService: DayNightSource,
	private val mapEngineLifecycleObservable: MapController
) : AlertRouteProvider, Controller {
	private var nightMode = false
	private var initialized = false
	private var mapEngineSubscription: Disposable? = null

	companion object {
		private fun applyRealisticViewMode(defaultDayNightModeController: DefaultDayNightModeController) {
			NavigationManager.getInstance().setRealisticViewMode(
				if (defaultDayNightModeController.nightMode) RealisticViewMode.NIGHT else RealisticViewMode.DAY
			)
		}

		private fun setNightMode(defaultDayNightModeController: DefaultDayNightModeController, night: Boolean) {
			// Repeated emissions of the same value return here, so no redundant posts reach the
			// main thread.
			if (defaultDayNightModeController.nightMode != night) {
				defaultDayNightModeController.nightMode = night
				// If the map is not ready, the new flag is stored but no mode is applied here.
				if (defaultDayNightModeController.mapEngineLifecycleObservable.isMapReady()) {
					// The view mode is applied on the main thread
					Handler(Looper.getMainLooper()).post { applyRealisticViewMode(defaultDayNightModeController) }
				}
			}
		}
	}

	init {
		mapEngineLifecycleObservable.attach(this)
	}

	override fun unregister() {
		mapEngineSubscription?.dispose()
		mapEngineSubscription = null
		initialized = false
	}

	override fun onMapEngineError(error: MapEngineError) {}
	override fun registerNavigationListener() {
		// The flag stops a second init from subscribing again; unregister clears it.
		if (!initialized) {
			initialized = true
			nightMode = dayNightModeService.isNight()
			// Unlike later changes, this first mode is set directly on the calling thread.
			NavigationManager.getInstance().setRealisticViewMode(if (nightMode) RealisticViewMode.NIGHT else RealisticViewMode.DAY)
			val nightModeObservable: Observable<Boolean> = dayNightModeService.observeNight()
			mapEngineSubscription = nightModeObservable.subscribe(
				{ night ->
					setNightMode(this@DefaultDayNightModeController, night)
				},
				{ t ->
					LogDelegate.logWarning("Error while subscribing on nightModeObservable", t)
				}
			)
		}
	}

}
