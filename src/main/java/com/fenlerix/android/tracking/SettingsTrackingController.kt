/*
 * Subscribes to changes of three general settings and also pushes each setting's current value
 * once at construction. The tracking manager therefore holds a value without waiting for a first
 * change. Each setting is written under its own TrackingApplicationInfoEnum entry.
 */
package com.fenlerix.android.tracking

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.controller.Controller

/**
 * Controller that reports the moto mode, language and last page settings
 * to the [TrackingManager] as application info.
 */
class SettingsTrackingController(generalSettingsRepository: GeneralSettingsRepository) : Controller {

    init {
        generalSettingsRepository.generalSettings.motorcycleMode.observeChanges()
                .subscribe { isMoto -> motoModeChanged(isMoto) }
        // When get() returns null, nothing is sent for this setting until its first change.
        generalSettingsRepository.generalSettings.motorcycleMode.get()?.let { motoModeChange ->
            motoModeChanged(motoModeChange)
        }
        generalSettingsRepository.generalSettings.language.observeChanges().subscribe {
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.LANGUAGE_ACCOUNT, it)
        }
        generalSettingsRepository.generalSettings.language.get()?.let {
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.LANGUAGE_ACCOUNT, it)
        }
        generalSettingsRepository.generalSettings.lastPage.observeChanges().subscribe { lastMode ->
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.MODE, if (lastMode == 0) "Expert" else "Map")
        }
        generalSettingsRepository.generalSettings.lastPage.get()?.let { lastMode ->
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.MODE, if (lastMode == 0) "Expert" else "Map")
        }
    }

    private fun motoModeChanged(motoModeChanged: Boolean) {
        // The Boolean is sent as the text "true" or "false".
        TrackingManager.getInstance().setApplicationInfo(
                TrackingApplicationInfoEnum.MOTO, motoModeChanged.toString())
    }
}
