package com.fenlerix.android.n3.service

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.moto.MotoService

class DefaultMotoService(private val generalSettingsRepository: GeneralSettingsRepository): MotoService {

    private val motoServiceListeners = mutableListOf<MotoService.MotoServiceListener>()
    private var motoModeState: MotoService.MotoModeState

    init {
        // Any value other than true maps to DISABLED.
        motoModeState =
            when(generalSettingsRepository.settings().motoModeSetting().get()) {
                true -> MotoService.MotoModeState.ACTIVATED
                else -> MotoService.MotoModeState.DISABLED
            }

        generalSettingsRepository.settings().motoModeSetting().asObservable().subscribe { b -> onSettingChanged(b) }
    }



    private fun onSettingChanged(aBoolean: Boolean) {
        motoModeState = when(aBoolean) {
            true -> MotoService.MotoModeState.ACTIVATED
            else -> MotoService.MotoModeState.DISABLED
        }
        "handleKey: state=${motoModeState.name}"
        // Listeners are called in the order they were added, on the thread that delivered the
        // setting change.
        motoServiceListeners.forEach {
            "notify: it=${it}"
            it.onMotoModeStateChanged(motoModeState)
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice. No removal method
     * is provided.
     */
    override fun addListener(motoServiceListener: MotoService.MotoServiceListener) {
        motoServiceListeners.add(motoServiceListener)
    }

    override fun isMotoModeActivated(): Boolean {
        return (motoModeState == MotoService.MotoModeState.ACTIVATED)
    }
}
