/*
 * Shows two dialogs through the host's builder and the dispatcher queue. One is an information
 * notice with the permission-denied message. The other is a question dialog that is built once,
 * cached in a field and re-enqueued on later calls. stopVoiceRecognition cancels the cached dialog
 * and clears it, so the next showQuestionDialog builds a fresh one with the callback passed then.
 */
package com.fenlerix.android.mobile.viewmodels.search;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import asset.copy.Command;
import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogHost;
import app.activityrequest.RequestDispatcher;
import log.LogDelegate;

public final class VoiceRecognitionDialogController {
    private DialogHost activity;
    private final RequestDispatcher dialogManager;
    private Dialog2 dialog;

    public final void showPermissionDeniedDialog() {
        DialogBuilder builder = this.activity.getDialogBuilder();
        builder.setType(DialogType.INFORMATION).setMessageResource(R.string.recognition_permission_denied).setNegativeButtonText("validate_button");
        // The notice is built anew on every call and never cached, unlike the question dialog.
        this.dialogManager.enqueueDialog(builder.create());
    }

    final void showQuestionDialog(Command callback) {
        Dialog2 dialog = this.dialog;
        // While the cached dialog is visible, nothing is enqueued, so repeated calls during
        // display have no effect.
        if (dialog == null || !dialog.isVisible()) {
            // A cached but hidden dialog is re-enqueued as it is and keeps the callback it was
            // built with; the callback passed on this call is then unused.
            if (this.dialog == null) {
                DialogBuilder builder = this.activity.getDialogBuilder();
                builder.setType(DialogType.INFORMATION).setAnimated().setFullScreen().setTitle(R.string.information).setMessageResource(R.string.destination_question).setPositiveButtonText("validate_button").setNegativeButton("close_button", closedDialog -> callback.execute());
                this.dialog = builder.create();
                // The same callback is attached both to the negative button and to the dialog's
                // result listener.
                this.dialog.addModelListener(new DialogClosedListener(callback));
            }
            LogDelegate.INSTANCE.info("onVoiceRecognitionStarted");
            this.dialogManager.enqueueDialog(this.dialog);
        }
    }

    public VoiceRecognitionDialogController(DialogHost commonActivity, RequestDispatcher dialogManager2) {
        this.activity = commonActivity;
        this.dialogManager = dialogManager2;
    }

    final void stopVoiceRecognition() {
        if (this.dialog != null) {
            LogDelegate.INSTANCE.info("onVoiceRecognitionStopped");
            this.dialog.cancel();
            this.dialog = null;
        }
    }
}
