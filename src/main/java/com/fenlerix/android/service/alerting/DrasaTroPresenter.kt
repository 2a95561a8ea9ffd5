package com.fenlerix.android.service.alerting

import alertmodel.AlertingStarter
import alertmodel.DismissibleAlert
import com.fenlerix.coyote.services.declaration.DrasaTroService
import declaration.AlertDeclaration

/**
 * Refreshes the acknowledgement presenter whenever an alert declaration changes.
 */
class DrasaTroPresenter(private val presenter: DismissibleAlert,
                                private val declarationService: DrasaTroService
) : AlertingStarter {

    /**
     * Never set back to false in this class, so init and start() together add the listener at most
     * once.
     */
    private var registered = false
    /**
     * Must be declared before the init block: initializers run in order, and a later declaration
     * would hand addListener a null listener.
     */
    private val listener = DeclarationListener()

    init {
        registerListener()
    }

    /**
     * Registers the declaration listener if not already done
     */
    private fun registerListener() {
        if (registered) {
            return
        }
        declarationService.addListener(listener)
        registered = true
    }

    /**
     * Registers the declaration listener if not already done
     */
    override fun start() {
        registerListener()
    }

    /**
     * Listens to declaration update events
     */
    inner class DeclarationListener : DrasaTroService.DrasaTroListener {

        /**
         * Dismisses the current acknowledgement and shows a new one.
         *
         * @param drasaTro - the changed declaration. ignored.
         * @param type - the type of the change. ignored.
         */
        override fun onDeclarationChanged(
            drasaTro: AlertDeclaration,
            type: DrasaTroService.DrasaTroType
        ) {
            // Dismiss first because acknowledge() replaces the presenter's snackbar reference,
            // after which the old one can no longer be dismissed.
            presenter.dismiss()
            presenter.acknowledge()
        }

        /**
         * Added and revoked declarations do not refresh the acknowledgement.
         */
        override fun onDeclarationAdded(drasaTro: AlertDeclaration) {
        }

        override fun onDeclarationRevoked(drasaTro: AlertDeclaration) {
        }
    }
}
