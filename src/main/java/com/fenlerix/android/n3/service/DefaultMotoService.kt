/*
 * Mirrors the motorcycleMode setting as ACTIVATED or DISABLED. The state is read once at
 * construction and updated on every setting change. Each change then notifies every listener in
 * the order added. isMotoModeActive reads the cached state.
 */
package com.fenlerix.android.n3.service

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.moto.MotoService

class DefaultMotoService(private val generalSettingsRepository: GeneralSettingsRepository): MotoService {

    private val motoServiceListeners = mutableListOf<MotoService.MotoModeListener>()
    private var motoModeState: MotoService.MotoModeState

    init {
        // Only true gives ACTIVATED; any other value gives DISABLED.
        motoModeState =
            when(generalSettingsRepository.generalSettings.motorcycleMode.get()) {
                true -> MotoService.MotoModeState.ACTIVATED
                else -> MotoService.MotoModeState.DISABLED
            }

        generalSettingsRepository.generalSettings.motorcycleMode.observeChanges().subscribe { b -> onSettingChanged(b) }
    }



    private fun onSettingChanged(aBoolean: Boolean) {
        // The state is updated before listeners run, so a listener that reads isMotoModeActive
        // sees the new value.
        motoModeState = when(aBoolean) {
            true -> MotoService.MotoModeState.ACTIVATED
            else -> MotoService.MotoModeState.DISABLED
        }
        "handleKey: state=${motoModeState.name}"
        // Listeners are notified on every emission, even when the state is unchanged. The
        // controller's timer guard absorbs repeated ACTIVATED calls.
        motoServiceListeners.forEach {
            "notify: it=${it}"
            it.onMotoModeChanged(motoModeState)
        }
    }

    override fun addListener(motoServiceListener: MotoService.MotoModeListener) {
        // Duplicates are not filtered, so a listener added twice is notified twice per change.
        motoServiceListeners.add(motoServiceListener)
    }

    override val isMotoModeActive: Boolean
        get() = (motoModeState == MotoService.MotoModeState.ACTIVATED)
}
