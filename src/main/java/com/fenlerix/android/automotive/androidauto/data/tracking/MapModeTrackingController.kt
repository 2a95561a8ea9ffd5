/*
 * Reports the map mode to the tracking service as a 2D or 3D navigation property. It reports once
 * at construction and again on each change emitted by the setting, until destroy disposes the
 * subscription.
 */
package com.fenlerix.android.automotive.androidauto.data.tracking

import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.settings.repository.MapSettingsRepository
import io.reactivex.disposables.Disposable
import log.LogDelegate
import tracking.TrackingService

internal class MapModeTrackingController(
    mapSettingsRepository: MapSettingsRepository,
    private val trackingService: TrackingService
): Destroyable {

    private val settingsSubscription: Disposable

    init {
        val mapMode = mapSettingsRepository.settings.mapMode
        settingsSubscription = mapMode.observeChanges().subscribe({
            reportMapMode(it)
        }, {
            // Errors are only logged, and after an error the stream terminates, so later changes
            // are no longer reported.
            LogDelegate.debug("Couldn't retrieve map mode")
        })
        // The initial report passes "perspective" to coerce as its fallback; that value maps to
        // "3D_navigation".
        reportMapMode(mapMode.coerce("perspective"))
    }

    private fun reportMapMode(mapModeSettingValue: String) {
        // Only the exact value "northup_2d" yields "2D_navigation"; every other value, unknown
        // ones included, is reported as "3D_navigation".
        val property = MapModeSettingTrackProperty(when(mapModeSettingValue) {
            "northup_2d" -> "2D_navigation"
            else -> "3D_navigation"
        })
        trackingService.trackProperty(property)
    }

    override fun destroy() {
        settingsSubscription.dispose()
    }
}
