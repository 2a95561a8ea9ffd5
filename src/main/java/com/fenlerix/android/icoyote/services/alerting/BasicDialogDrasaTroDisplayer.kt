/*
 * Shows a one-button message dialog through the async activity operation service and keeps a
 * reference to it until it closes. show builds, registers and displays the dialog. The close
 * button or any dialog result detaches the listener and drops the reference. dismiss cancels
 * whichever dialog is still held.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogModel
import com.fenlerix.androidCommons.services.dialog.DialogModelListener
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.coyote.services.alerting.DialogDrasaTroDisplayer

/**
 * Simple dialog alert declarator.
 */

class BasicDialogDrasaTroDisplayer (
    private val dialogService: DialogService,
    private val asyncOperationService: AsyncActivityOperationService,
    private val message: ()->String
) : DialogDrasaTroDisplayer {

    private var dialogModel: DialogModel? = null
    private val listener : DialogModelListener = DialogListenerImpl()

    override fun show() {
        // The message lambda is invoked here, so each show displays the text current at that
        // moment.
        val dialogModel= dialogService.createBuilder()
            .setMessage(message())
            .addButton("close_button") { releaseDialog() }
            .create()
        dialogModel.addListener(listener)
        asyncOperationService.showDialog(dialogModel)
        this.dialogModel = dialogModel
    }

    override fun dismiss() {
        dialogModel?.cancel()
    }

    inner class DialogListenerImpl : DialogModelListener {
        override fun onDialogDisplayed() {
        }

        override fun onDialogResult(result: DialogModelListener.DialogModelResult?) {
            releaseDialog()
        }
    }

    /**
     * Called from both the close button and onDialogResult; a second call finds dialogModel null
     * and changes nothing.
     */
    private fun releaseDialog() {
        dialogModel?.removeListener(listener)
        dialogModel = null
    }
}
