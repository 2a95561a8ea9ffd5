package com.fenlerix.android.tracking

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.controller.Controller

/**
 * Controller that reports the moto mode, language and last page settings
 * to the [TrackingManager] as application info.
 */
class SettingsTrackingController(generalSettingsRepository: GeneralSettingsRepository) : Controller {

    /**
     * Each setting is sent from its stream and from its current value, so the info is set even if
     * the stream only emits on change.
     */
    init {
        generalSettingsRepository.generalSettings.motoModeSetting.observe()
                .subscribe { isMoto -> motoModeChanged(isMoto) }
        // When get() returns null nothing is sent until the stream emits.
        generalSettingsRepository.generalSettings.motoModeSetting.get()?.let { motoModeChange ->
            motoModeChanged(motoModeChange)
        }
        generalSettingsRepository.generalSettings.languageSetting.observe().subscribe {
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.LANGUAGE_ACCOUNT, it)
        }
        generalSettingsRepository.generalSettings.languageSetting.get()?.let {
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.LANGUAGE_ACCOUNT, it)
        }
        generalSettingsRepository.generalSettings.lastPageSetting.observe().subscribe { lastMode ->
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.MODE, if (lastMode == 0) "Expert" else "Map")
        }
        generalSettingsRepository.generalSettings.lastPageSetting.get()?.let { lastMode ->
            TrackingManager.getInstance().setApplicationInfo(
                    TrackingApplicationInfoEnum.MODE, if (lastMode == 0) "Expert" else "Map")
        }
    }

    private fun motoModeChanged(motoModeChanged: Boolean) {
        // MOTO gets its value through a lambda, while the other keys pass the value directly.
        TrackingManager.getInstance().setApplicationInfo(
                TrackingApplicationInfoEnum.MOTO
        ) { motoModeChanged.toString() }
    }
}
