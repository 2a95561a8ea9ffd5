/*
 * Turns the outcome of a forgotten-password request into dialogs. Each listener callback builds a
 * dialog from the DialogHost's builder and queues it on the RequestDispatcher instead of showing
 * it directly. Errors get an error dialog whose text includes the error code, and a successful
 * reply gets an animated information dialog.
 */
package com.fenlerix.android.mobile.activity.forgottenPassword;

import android.content.res.Resources;

import app.activityrequest.RequestDispatcher;

import asset.copy.Command;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordListener;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequest;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import dialog.DialogBuilder;
import dialog.Dialog2;
import dialog.DialogHost;

/**
 * A set of dialogs to display what's the outcome from forgetting the password
 */
final class ForgottenPasswordDialogs implements ForgottenPasswordListener {

    private Resources resources;
    private DialogHost dialogFactory;
    private RequestDispatcher dialogPresenter;

    ForgottenPasswordDialogs(Resources resources,
                             DialogHost dialogFactory,
                             RequestDispatcher dialogPresenter) {
        this.resources = resources;
        this.dialogFactory = dialogFactory;
        this.dialogPresenter = dialogPresenter;
    }

    @Override
    public final void onError(ForgottenPasswordRequest.ForgottenPasswordError error, Integer errorCode) {
        // message
        int messageId;
        // UNKNOWN_USER and SERVER_ERROR have their own texts; any other error falls back to the
        // generic technical problem text.
        switch (error) {
            case UNKNOWN_USER:
                messageId = R.string.login_unrecognized_email;
                break;
            case SERVER_ERROR:
                messageId = R.string.login_technical_problem_customer;
                break;
            default:
                messageId = R.string.login_technical_problem;
                break;
        }
        // The code is appended as it is, so 404 gives "... (error: 404)" and a null code prints
        // "(error: null)".
        String message = resources.getString(messageId) + " (error: " + errorCode + ")";

        // build display request
        DialogBuilder dialogRequestBuilder = dialogFactory.getDialogBuilder();
        dialogRequestBuilder
                .setMessage(message)
                .setType(DialogType.ERROR)
                .setTitle(R.string.close);

        dialogPresenter.enqueueDialog(dialogRequestBuilder.create());
    }

    @Override
    public final void onResponse(Command backCommand) {
        // build display request
        DialogBuilder dialogRequestBuilder = dialogFactory.getDialogBuilder();
        dialogRequestBuilder
                .setMessage(resources.getString(R.string.login_reset_password))
                .setType(DialogType.INFORMATION)
                .setAnimated()
                .setOnCancel(backCommand)
                .setPositiveButtonText("close_button");

        // enqueue display request
        Dialog2 dialog = dialogRequestBuilder.create();
        dialogPresenter.enqueueDialog(dialog);
    }
}
