/*
 * Shows the dialogs used during voice search: a reusable "listening" information dialog, a
 * question dialog and a one-off information dialog. Each is built through a DialogService builder
 * and handed to AsyncActivityOperationService for display. Only the listening dialog is kept, in
 * dialogModel, so handleError and dismissDialog act on it alone. The other two dialogs are built
 * fresh on each call and never tracked. showStartedDialog creates the listening dialog lazily and
 * dismissDialog drops it, so the next start builds a new one.
 */
package com.fenlerix.android.mobile.viewmodels.sos.search;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoiceRecognitionUiHandler {

    Logger logger = LoggerFactory.getLogger(VoiceRecognitionUiHandler.class);
    private DialogService dialogService;

    /**
     * The one tracked dialog. It is null until showStartedDialog builds it and null again after
     * dismissDialog.
     */
    private DialogModel dialogModel;

    private final AsyncActivityOperationService asyncOperationService;

    public VoiceRecognitionUiHandler(DialogService dialogService, AsyncActivityOperationService asyncOperationService) {
        this.dialogService = dialogService;
        this.asyncOperationService = asyncOperationService;
    }

    /**
     * Closes the listening dialog but keeps the reference. A later showStartedDialog sees it is
     * not showing and shows the same model again instead of building a new one. The error code is
     * only logged.
     */
    final void handleError(int error) {
        logger.debug("onError " + error);
        if (dialogModel != null) {
            dialogModel.dismiss();
        }
    }

    /**
     * Each call builds and shows a new persistent question dialog. Only the close button gets
     * onCancelAction; the validate button has no action attached here.
     */
    final void showQuestionDialog(VoidAction onCancelAction) {
        DialogBuilder questionBuilder = dialogService.createBuilder();
        questionBuilder
                .setType(DialogType.QUESTION)
                .setPersistent(true)
                .setMessageId(R.string.voice_interrupt_intent_system)
                .applyDefaultStyle()
                .addButton("validate_button")
                .addButtonWithAction("close_button", onCancelAction);
        asyncOperationService.showDialog(questionBuilder.build());
    }

    final void showStartedDialog(VoidAction onCancelAction) {
        // Skips the whole call while the tracked dialog is visible, so repeated running callbacks
        // do not stack dialogs.
        if (dialogModel == null || !dialogModel.isShowing()) {

            // The cancel action is bound only when the model is built. While the model is kept,
            // later calls passing a different action still use the first one.
            if (dialogModel == null) {
                DialogBuilder builder = dialogService.createBuilder();
                builder.setType(DialogType.INFORMATION)
                        .setPersistent(true)
                        .applyDefaultStyle()
                        .withTitleBar()
                        .setTitleId(R.string.dialog_search_voice_title)
                        .setMessageId(R.string.dialog_search_voice_message)
                        .addButton("validate_button")
                        .addButtonWithAction("close_button", onCancelAction);
                dialogModel = builder.build();
                dialogModel.setDialogListener(new a(this, onCancelAction));
            }

            logger.debug("onVoiceRecognitionStarted");
            asyncOperationService.showDialog(dialogModel);
        }
    }

    final void dismissDialog() {
        if (dialogModel == null) {
            return;
        }

        logger.debug("onVoiceRecognitionStopped");
        dialogModel.dismiss();
        // Dropping the reference makes the next showStartedDialog build a fresh dialog with the
        // cancel action passed at that time.
        dialogModel = null;
    }


    /**
     * Builds a new persistent information dialog with a single main button on each call. It is not
     * tracked, so dismissDialog and handleError do not close it.
     */
    public final void showInformationDialog() {
        DialogBuilder voiceRecognitionErrorDialog = dialogService.createBuilder();
        voiceRecognitionErrorDialog.setPersistent(true).setType(DialogType.INFORMATION).setMessageId(R.string.dialog_search_voice_enhanced_message).addMainButton("validate_button");
        asyncOperationService.showDialog(voiceRecognitionErrorDialog.build());
    }
}
