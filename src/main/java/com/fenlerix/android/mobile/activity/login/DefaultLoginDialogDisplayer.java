/*
 * Shows an error dialog when account creation fails. The failure reason chooses the message
 * resource. A missing internet connection is treated differently: it shows no server code and uses
 * an OK button, while every other reason appends the code and uses a close button. The built model
 * is passed to the async activity operation service for display.
 */
package com.fenlerix.android.mobile.activity.login;

import android.content.res.Resources;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.login.LoginDialogDisplayer;
import com.fenlerix.android.mobile.viewmodels.login.LoginRequest;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;

class DefaultLoginDialogDisplayer implements LoginDialogDisplayer{

    private Resources resources;

    private DialogService dialogService;

    private AsyncActivityOperationService asyncActivityOperationService;

    public DefaultLoginDialogDisplayer(Resources resources,
                                       DialogService dialogService,
                                       AsyncActivityOperationService asyncActivityOperationService) {
        this.resources = resources;
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    @Override
    public void onAccountCreationFailed(LoginRequest.LoginError creationFailureReason, Integer serverErrorCode) {
        int failureReasonResId;
        // Reasons not listed here fall back to the generic technical-problem message. A null
        // reason throws NullPointerException at the switch.
        switch (creationFailureReason) {
            case NO_INTERNET:
                failureReasonResId = R.string.check_network;
                break;
            case EMAIL_ALREADY_USED:
                failureReasonResId = R.string.login_email_already_associated;
                break;
            case INVALID_ACCOUNT:
                failureReasonResId = R.string.account_invalid_email_or_password;
                break;
            case CHECK_YOUR_ACTIVATION_MAIL:
                failureReasonResId = R.string.login_technical_problem_customer;
                break;
            default:
                failureReasonResId = R.string.login_technical_problem;
                break;
        }
        // The flag controls both the code suffix and the button label. For example,
        // EMAIL_ALREADY_USED with code 12 shows the already-associated text plus " (error: 12)"
        // and a close button, while NO_INTERNET shows only the check-network text and an OK
        // button.
        boolean displayErrorCode = creationFailureReason != LoginRequest.LoginError.NO_INTERNET;

        // When the code is shown and serverErrorCode is null, string concatenation prints "null".
        String alertString = resources.getString(failureReasonResId)
                + (displayErrorCode ? " (error: " + serverErrorCode + ")" : "");
        DialogBuilder dialog = dialogService.createDialogBuilder();
        dialog.setMessage(alertString)
                .setType(DialogType.ERROR);
        if (displayErrorCode) {
            dialog.setButton(R.string.close);
        }
        else {
            dialog.setButton(R.string.ok);
        }
        DialogModel model = dialog.create();
        asyncActivityOperationService.showDialog(model);
    }
}
