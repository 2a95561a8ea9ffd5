/*
 * Follows the stored motorcycleMode setting: init reads the current value, with null counting as
 * disabled, and then subscribes to changes. On each change it updates the state and notifies every
 * registered listener in the order they were added. Listeners added later only hear about future
 * changes, so they read isMotoModeActive for the current state, as MotoBeepService does.
 */
package com.fenlerix.android.service

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.moto.MotoService
import log.LogDelegate

class DefaultMotoService(generalSettingsRepository: GeneralSettingsRepository) : MotoService {

    // Attributes

    private var motoModeState: MotoService.MotoModeState
    private val listeners = ArrayList<MotoService.MotoModeListener>()

    // Init

    init {
        // obtain initial state from the stored settings
        val initial = generalSettingsRepository.generalSettings.motorcycleMode.get()
        motoModeState = if (initial != null && initial) MotoService.MotoModeState.ACTIVATED else MotoService.MotoModeState.DISABLED

        // add change listener for future settings update
        generalSettingsRepository.generalSettings.motorcycleMode.observeChanges().subscribe {
            // Every emission from the setting notifies all listeners, even when the state is the
            // same as before.
            motoModeState = if (it) MotoService.MotoModeState.ACTIVATED else MotoService.MotoModeState.DISABLED
            LogDelegate.error("handleKey: state="+motoModeState.name)
            listeners.forEach { listener ->
                LogDelegate.error("notify: it="+listener)
                listener.onMotoModeChanged(motoModeState)
            }
        }
    }

    // MotoService

    override val isMotoModeActive: Boolean
        get() = motoModeState == MotoService.MotoModeState.ACTIVATED

    /**
     * Duplicates are not checked, so a listener added twice is notified twice, and no method
     * removes listeners.
     */
    override fun addListener(listener: MotoService.MotoModeListener) {
        listeners.add(listener)
    }
}
