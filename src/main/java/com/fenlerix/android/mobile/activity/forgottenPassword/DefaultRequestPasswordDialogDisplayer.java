/*
 * Turns the results of a forgotten-password request into dialogs. Each callback builds a message
 * from string resources, configures a DialogBuilder from the dialog service, and passes the
 * created model to the async activity operation service for display. Failure dialogs are errors
 * with a close button. The success dialog is persistent and hands its button press back to the
 * caller.
 */
package com.fenlerix.android.mobile.activity.forgottenPassword;

import android.content.res.Resources;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordDialogDisplayer;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequest;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;

class DefaultRequestPasswordDialogDisplayer implements ForgottenPasswordDialogDisplayer {

    private Resources resources;

    private DialogService dialogService;

    private AsyncActivityOperationService asyncActivityOperationService;

    DefaultRequestPasswordDialogDisplayer(Resources resources,
                                          DialogService dialogService,
                                          AsyncActivityOperationService asyncActivityOperationService) {
        this.resources = resources;
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    /**
     * Unknown users and accounts that still need activation get their own messages, and every
     * other reason gets the generic technical message. A null failureReason throws
     * NullPointerException at the switch.
     */
    @Override
    public void onRequestFailed(ForgottenPasswordRequest.ForgottenPasswordError failureReason,
                                Integer errorReason) {
        int errorReasonResId;
        switch (failureReason) {
            case USER_NOT_FOUND:
                errorReasonResId = R.string.login_unrecognized_email;
                break;
            case EXISTING_CUSTOMER_ACTIVATION_REQUIRED:
                errorReasonResId = R.string.login_technical_problem_customer;
                break;
            default:
                errorReasonResId = R.string.login_technical_problem;
                break;
        }
        // The server code is always appended, even when it is null. For example, USER_NOT_FOUND
        // with code 3 produces the unrecognized-email text followed by " (error: 3)", and a null
        // code produces " (error: null)".
        String alertString = resources.getString(errorReasonResId) + " (error: " + errorReason + ")";
        DialogBuilder dialog = dialogService.createDialogBuilder();
        dialog.setMessage(alertString)
                .setType(DialogType.ERROR)
                .setCloseButton(R.string.close);
        DialogModel model = dialog.create();
        asyncActivityOperationService.showDialog(model);
    }

    /**
     * The dialog is persistent, so the user must press its button to close it. That press runs the
     * caller's callback, which is how the caller learns the reset message was acknowledged.
     */
    @Override
    public void onRequestSuccess(VoidAction requestPasswordDialogAcknowledgeCallback) {
        String alertString = resources.getString(R.string.login_reset_password);
        DialogBuilder dialog = dialogService.createDialogBuilder();
        dialog.setMessage(alertString)
                .setType(DialogType.INFORMATION)
                .setPersistent()
                .setButtonAction(requestPasswordDialogAcknowledgeCallback).setButtonTag("close_button");
        DialogModel model = dialog.create();
        asyncActivityOperationService.showDialog(model);
    }
}
