package com.fenlerix.android.viewfactory.securitymessage

import android.view.View

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.securitymessage.SecurityMessagePopupService
import com.fenlerix.android.startup_security_message.SecurityMessage

/**
 * Each call builds one View for one startup security message, with the popup service passed
 * alongside.
 */
interface SecurityMessageDialogViewFactory {
    /**
     * creates View to display a security message appearing when the app starts
     */
    fun createView(application: CoyoteApplication, securityMessage: SecurityMessage, popupService: SecurityMessagePopupService): View
}
