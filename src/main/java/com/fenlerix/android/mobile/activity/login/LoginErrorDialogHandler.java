/*
 * Turns a login error into an error dialog and queues it on the request dispatcher. The error
 * picks the message, and the server code is appended unless the device is offline. Being offline
 * also decides the button label.
 */
package com.fenlerix.android.mobile.activity.login;

import android.content.res.Resources;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.login.LoginErrorCallback;
import com.fenlerix.android.mobile.viewmodels.login.LoginRequest;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import dialog.DialogHost;
import app.activityrequest.RequestDispatcher;
import dialog.DialogBuilder;

final class LoginErrorDialogHandler implements LoginErrorCallback {

    private Resources resources;
    private DialogHost dialogBuilderFactory;
    private RequestDispatcher callback;

    public LoginErrorDialogHandler(Resources resources, DialogHost dialogBuilderFactory, RequestDispatcher callback) {
        this.resources = resources;
        this.dialogBuilderFactory = dialogBuilderFactory;
        this.callback = callback;
    }

    @Override
    public void onError(LoginRequest.LoginError error, Integer serverCode) {
        // Any error without a case below keeps this generic technical problem text.
        int msg = R.string.login_technical_problem;
        // A null error throws NullPointerException at this switch.
        switch (error) {
            case NO_INTERNET:
                msg = R.string.check_network;
                break;
            case SERVER_ERROR:
                msg = R.string.login_technical_problem_customer;
                break;
            case UNKNOWN_USER:
                msg = R.string.account_invalid_email_or_password;
                break;
            case CREATION_ACCOUNT_ALREADY_EXIST:
                msg = R.string.login_email_already_associated;
                break;
        }

        boolean isNetworkOfflineCase = false;
        if(error == LoginRequest.LoginError.NO_INTERNET) {
            isNetworkOfflineCase = true;
        }

        String text = resources.getString(msg);
        String errorCodeExtraMessage = "";
        if(!isNetworkOfflineCase) {
            // For example, SERVER_ERROR with code 500 gives the customer text plus " (error:
            // 500)". A null serverCode is concatenated as " (error: null)".
            errorCodeExtraMessage = " (error: " + serverCode + ")";
        }
        text += errorCodeExtraMessage;

        DialogBuilder builder = dialogBuilderFactory.getDialogBuilder();
        builder.setMessage(text)
            .setType(DialogType.ERROR);

        // The offline case shows an OK button, and every other error shows Close.
        if(isNetworkOfflineCase) {
            // network off
            builder.setNeutralButtonTextResource(R.string.ok);
        } else {
            // technical pb
            builder.setNeutralButtonTextResource(R.string.close);
        }

        // The dialog is queued through the dispatcher rather than shown directly.
        callback.enqueueDialog(builder.create());
    }
}
