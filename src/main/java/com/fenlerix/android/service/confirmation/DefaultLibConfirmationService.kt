/*
 * Commits alert confirmations through a ValriLin that arrives later through a CoyoteFuture
 * listener callback. Registration of the confirmation listener goes straight to the
 * AlertingApiFacade. Confirmations sent before onValueReady runs are dropped without any error.
 */
package com.fenlerix.android.service.confirmation

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.icoyote.services.alerting.AlertingApiFacade
import com.fenlerix.libraries.alerting.AlertConfirmationEventListener
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel
import com.fenlerix.utils.CoyoteFuture

class DefaultLibConfirmationService(
private val alertingAPI : AlertingApiFacade
):LibConfirmationService, CoyoteFuture.CoyoteFutureListener<ValriLin> {

    /**
     * Stays null until onValueReady runs.
     */
    private var valriLin:ValriLin? = null

    override fun sendConfirmation(alertConfirmationModel: AlertConfirmationModel) {
        // The safe call makes this a silent no-op while no ValriLin has been received.
        valriLin?.alertConfirmationCommit(alertConfirmationModel)
    }

    override fun setAlertConfirmationEventListener(alertConfirmationListener: AlertConfirmationEventListener) {
        alertingAPI.setAlertConfirmationEventListener(alertConfirmationListener)
    }

    /**
     * The non-null cast throws if the result is null or not a ValriLin.
     */
    override fun onValueReady(valriLin: ValriLin) {
        // Replaces any earlier instance, so later confirmations go to the newest one.
        this.valriLin = valriLin
    }
}
