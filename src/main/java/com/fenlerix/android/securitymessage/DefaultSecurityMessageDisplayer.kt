/*
 * Keeps at most one alert: each new alert dismisses the previous one, then is confirmed if the
 * host activity is not finishing.
 */
package com.fenlerix.android.securitymessage

import alert.snackbar.AlertDismissible
import app.activity.ActivityHost

class DefaultSecurityMessageDisplayer(private val androidApplicationLifecycleService: ActivityHost) : SecurityMessageHandler {
    private var currentDialog: AlertDismissible? = null

    override fun handle(dialog: AlertDismissible) {
        currentDialog?.dismiss()
        currentDialog = dialog
        // Without a host activity, the alert stays stored but unshown until the next handle call
        // dismisses it.
        androidApplicationLifecycleService.getHostActivity()?.let { activity ->
            if (!activity.isFinishing) {
                currentDialog?.confirm()
            } else {
                currentDialog?.dismiss()
                currentDialog = null
            }
        }
    }
}
