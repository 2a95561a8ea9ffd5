/*
 * Reports the vigilance display mode and vigilance sound setting to TrackingService as named
 * properties. It subscribes to changes of both settings, then reports their current stored values
 * once at construction. Each raw string is first mapped to its enum.
 */
package com.fenlerix.android.controllers.settings

import analytics.NamedValueProperty
import com.fenlerix.android.service.VigilanceMode
import com.fenlerix.android.service.VigilanceSoundType
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum
import com.fenlerix.controller.Controller
import log.LogDelegate
import tracking.TrackingService

class DefaultSettingsTrackerController(alertSettingsRepository: AlertSettingsRepository,
                                       private val trackingService: TrackingService

) : Controller {

    init {
        alertSettingsRepository.alertSettings.vigilanceSoundType
                .observeChanges()
                .subscribe { trackKeyAlertVigilanceSettingsChange(it) }

        alertSettingsRepository.alertSettings.alertVigilanceMode
                .observeChanges()
                .subscribe { trackKeyAlertVigilanceModeChange(it) }

        // Null stored values are skipped, so an unset setting is not tracked at start.
        alertSettingsRepository.alertSettings.alertVigilanceMode.get()?.let {
            trackKeyAlertVigilanceModeChange(it)
        }

        alertSettingsRepository.alertSettings.vigilanceSoundType.get()?.let {
            trackKeyAlertVigilanceSettingsChange(it)
        }
    }

    private fun trackKeyAlertVigilanceModeChange(vigilanceMode: String) {
        // getByValue returns null for a string with no matching VigilanceMode, which ends the call
        // here; otherwise the enum's trackValue, not the raw string, is sent under the
        // VG_DISPLAY_MODE key.
        VigilanceMode.getByValue(vigilanceMode)?.let { mode ->
            trackingService.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.VG_DISPLAY_MODE.key, mode.trackValue))
            LogDelegate.warn("track Vigilance_display_mode : $vigilanceMode")
        }

    }

    private fun trackKeyAlertVigilanceSettingsChange(vigilanceSound: String) {
        // Mirrors the mode method: unmatched strings are ignored, and the enum's trackValue is
        // sent under VG_SETTINGS.
        VigilanceSoundType.getByValue(vigilanceSound)?.let { vigilanceSoundType ->
            trackingService.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.VG_SETTINGS.key, vigilanceSoundType.trackValue))
            LogDelegate.warn("track Vigilance_settings : $vigilanceSound")
        }
    }

}
