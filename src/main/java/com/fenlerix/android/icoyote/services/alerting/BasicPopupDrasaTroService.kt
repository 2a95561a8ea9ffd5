/*
 * Reopens the dialog displayer each time the declaration service reports a declared alert,
 * listening from construction until disabled. setEnabled toggles the subscription through a flag,
 * so repeated calls with the same value never add or remove the listener twice.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.services.alerting.DialogDrasaTroDisplayer
import com.fenlerix.coyote.services.alerting.PopupDrasaTroDisplayService
import com.fenlerix.coyote.services.declaration.DrasaTro
import com.fenlerix.coyote.services.declaration.DrasaTroService

/**
 * Simple popup alert declarator.
 */

class BasicPopupDrasaTroService(
        private val displayer : DialogDrasaTroDisplayer,
        private val drasaTroService: DrasaTroService
) : PopupDrasaTroDisplayService {

    inner class InnerDrasaTroListener : DrasaTroService.DrasaTroServiceListener {
        override fun onAlertDeclared(drasaTro: DrasaTro, type: DrasaTroService.DrasaTroType?) {
            // Dismissing first closes any dialog still open from an earlier declaration before a
            // fresh one is shown.
            displayer.dismiss()
            displayer.show()
        }

        override fun onDrasaTroSent(drasaTro: DrasaTro) {
        }

        override fun onDrasaTroFailed(drasaTro: DrasaTro) {
        }
    }

    private var enabled: Boolean = false
    private val listener: DrasaTroService.DrasaTroServiceListener = InnerDrasaTroListener()

    /**
     * This block must stay below the enabled and listener initializers: Kotlin runs them in
     * declaration order, and listener would not yet be set here otherwise.
     */
    init {
        setListening(true)
    }

    private fun setListening(listening: Boolean) {
        if (enabled == listening) return
        if (listening) {
            drasaTroService.addListener(listener)
        } else {
            drasaTroService.removeListener(listener)
        }

        enabled = listening
    }

    override fun setEnabled(enabled: Boolean) {
        setListening(enabled)
    }
}
