/*
 * Reports whether motorcycle mode is active and lets listeners register for changes between its
 * activated and disabled states.
 */
package com.fenlerix.coyote.services.moto

/**
 * Service handling motorcycle mode
 */
interface MotoService {
    enum class MotoModeState {
        ACTIVATED,
        DISABLED
    }

    interface MotoModeListener {
        fun onMotoModeChanged(motoModeState : MotoModeState)
    }

    val isMotoModeActive : Boolean

    fun addListener(listener: MotoModeListener)
}
