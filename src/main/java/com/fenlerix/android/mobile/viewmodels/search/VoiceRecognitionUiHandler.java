/*
 * Shows the dialogs around voice recognition through the async activity operation service: a
 * one-off information dialog when permission is denied, and a full-screen information dialog while
 * recognition runs. The recognition dialog is kept in currentDialog, so repeated show calls reuse
 * it and do nothing while it is visible. hideVoiceRecognitionDialog cancels and forgets it, so the
 * next show builds a fresh one. The caller's dismiss action runs from the close button and from a
 * dialog alert.
 */
package com.fenlerix.android.mobile.viewmodels.search;

import android.content.DialogInterface;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogAlertType;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogEventListener;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler of voice recognition presentation.
 */

public class VoiceRecognitionUiHandler {
    private DialogService dialogService;
    private final AsyncActivityOperationService asyncActivityOperationService;
    /**
     * Holds the recognition dialog; it is null before the first show and after each hide.
     */
    private DialogModel currentDialog;
    Logger logger = LoggerFactory.getLogger(VoiceRecognitionUiHandler.class);

    public VoiceRecognitionUiHandler(DialogService dialogService,
                                     AsyncActivityOperationService asyncActivityOperationService) {
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    /**
     * Builds a new dialog on each call and keeps no reference to it, so hideVoiceRecognitionDialog
     * cannot close it.
     */
    public void showPermissionDeniedDialog()  {
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        dialogBuilder
                .setType(DialogType.INFORMATION)
                .setMessageRes(R.string.recognition_permission_denied)
                .setNegativeButtonText("validate_button");
        asyncActivityOperationService.showDialog(dialogBuilder.create());
    }

    void showVoiceRecognitionDialog(final VoidAction dismissAction) {
        // The dialog is shown only when none exists or the existing one is not visible, so calls
        // made while it is on screen do nothing.
        if (currentDialog==null || !currentDialog.isVisible()) {
            // An existing but hidden dialog is shown again as it is and keeps the dismiss action
            // from the call that built it, so the dismissAction passed to a later call is not
            // used.
            if (currentDialog == null) {
                DialogBuilder dialogBuilder = dialogService.createBuilder();
                dialogBuilder
                        .setType(DialogType.INFORMATION)
                        .clearTimeout()
                        .setFullScreen(true)
                        .setTitle(R.string.information)
                        .setMessageRes(R.string.destination_question)
                        .setPositiveButtonText("validate_button")
                        .setPositiveButton("close_button", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissAction.execute();
                            }
                        });
                currentDialog = dialogBuilder.create();
                // Button clicks are left to the click listener above; only a dialog alert runs the
                // dismiss action here.
                currentDialog.addListener(new DialogEventListener() {
                    @Override
                    public void onDialogButtonClicked(String buttonId) {

                    }

                    @Override
                    public void onDialogAlert(String alertTextId, DialogAlertType dialogAlertType) {
                        dismissAction.execute();
                    }
                });
            }
            logger.debug("onVoiceRecognitionStarted");
            asyncActivityOperationService.showDialog(currentDialog);
        }
    }

    void hideVoiceRecognitionDialog() {
        if (currentDialog == null)
            return;
        logger.debug("onVoiceRecognitionStopped");
        // Cancels the dialog and then clears the reference, so the next show call builds a new
        // dialog with its own dismiss action.
        currentDialog.cancel();
        currentDialog = null;
    }

}
