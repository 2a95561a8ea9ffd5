package com.fenlerix.android.service.alerting

import app.activity.ActivityHost
import alertmodel.DismissibleAlert
import alert.snackbar.AlertSnackbar

/**
 * Shows alert acknowledgements as snackbar messages.
 */
class SnackbarPresenter(private val lifecycleService: ActivityHost,
                        private val duration: Int,
                        private val messageProvider: () -> String) : DismissibleAlert {

    private var snackbar: AlertSnackbar? = null

    /**
     * Shows a new snackbar message on the host activity, or dismisses the current one when that activity is finishing
     */
    override fun acknowledge() {
        // Without a host activity nothing happens and the current snackbar is left as is.
        lifecycleService.hostActivity?.let {
            if (!it.isFinishing) {
                // The reference is overwritten, so later dismiss() calls reach only the newest
                // snackbar; the message is fetched anew each time.
                snackbar = AlertSnackbar.create(lifecycleService, duration, messageProvider())
                snackbar?.confirm()
            } else {
                snackbar?.dismiss()
            }
        }
    }

    /**
     * Dismisses the currently displayed snackbar message
     */
    override fun dismiss() {
        snackbar?.dismiss()
    }
}
