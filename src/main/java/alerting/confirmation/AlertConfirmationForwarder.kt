/*
 * Sends alert confirmation models to a ValriLin received through the service-binding callback, and
 * registers confirmation event listeners directly on the AlertingService. Until onServiceBound has
 * run, showAlertConfirmation does nothing and the model is dropped without error.
 */
package alerting.confirmation

import asset.copy.ScoutSourceProvider
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.service.alerting.AlertingService
import com.fenlerix.libraries.alerting.AlertConfirmationEventListener
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel

/**
 * Alert confirmations go to the bound ValriLin; listener registration goes to alertingAPI.
 */
class AlertConfirmationForwarder(private val alertingAPI: AlertingService) : AlertConfirmationHandler,
    ScoutSourceProvider.ServiceBindingListener<ValriLin> {
    /**
     * Null until onServiceBound runs, and overwritten by each later binding.
     */
    private var valriLin: ValriLin? = null
    override fun onServiceBound(valriLin: ValriLin) {
        this.valriLin = valriLin
    }

    override fun showAlertConfirmation(alertConfirmationModel: AlertConfirmationModel) {
        valriLin?.alertConfirmationCommit(alertConfirmationModel)
    }

    override fun setAlertConfirmationEventListener(alertConfirmationListener: AlertConfirmationEventListener) {
        alertingAPI.setAlertConfirmationEventListener(alertConfirmationListener)
    }
}
