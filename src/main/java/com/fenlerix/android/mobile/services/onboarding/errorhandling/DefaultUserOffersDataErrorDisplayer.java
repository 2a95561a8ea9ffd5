/*
 * Shows onboarding offer errors as dialogs with no timeout, picking the message text from the
 * server response code. showDataError always adds a close button and adds a retry button only for
 * a technical error. showActivationError adds a single validate button. Each method builds its
 * dialog through the dialog service and hands it to the async activity operation service for
 * display. Response codes a method does not handle throw before any dialog is shown.
 */
package com.fenlerix.android.mobile.services.onboarding.errorhandling;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.models.onboarding.ServerResponse;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;


/**
 * Shows onboarding offer errors as error dialogs through the async activity operation service. The
 * dialog message comes from the response code.
 */
public class DefaultUserOffersDataErrorDisplayer implements UserOffersDataErrorDisplayer {

    private DialogService dialogService;
    private AsyncActivityOperationService asyncActivityOperationService;

    /**
     * Both collaborators are kept for the object's life and used on every call, so neither may be
     * null.
     */
    public DefaultUserOffersDataErrorDisplayer(DialogService dialogService, AsyncActivityOperationService asyncActivityOperationService) {
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    @Override
    public void showDataError(@NonNull ServerResponse result, @NonNull final VoidAction closeAction, @NonNull final VoidAction retryAction) {
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        // The close action runs from the positive button, so it is offered whatever the response
        // code.
        DialogBuilder errorDialogBuilder = dialogBuilder
                .setType(DialogType.ERROR)
                .clearTimeout()
                .setPositiveButton("close_button", model -> closeAction.execute());

        @StringRes
        int titleRes;
        // A code other than TECHNICAL_ERROR or NO_OFFERS, such as NO_INTERNET, throws
        // IllegalStateException here, before any dialog is created.
        switch (result.getResponseCode()) {
            case TECHNICAL_ERROR:
                titleRes = R.string.try_and_buy_products_retrieval_error;
                break;
            case NO_OFFERS:
                titleRes = R.string.try_and_buy_no_products_available;
                break;
            default:
                throw new IllegalStateException(result + " not handled");
        }
        errorDialogBuilder.setMessageRes(titleRes);

        // Retry is offered only for technical errors. An empty offer list gets just the close
        // button, since retrying would not produce offers.
        if (result.getResponseCode() == ServerResponse.ResponseCode.TECHNICAL_ERROR) {
            dialogBuilder.setCancelButton("retry_button", model -> retryAction.execute());
        }

        asyncActivityOperationService.showDialog(dialogBuilder.create());
    }

    @Override
    public void showActivationError(@NonNull ServerResponse result, @NonNull final VoidAction validateAction) {
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        // The validate action is attached to the cancel button and is the dialog's only button.
        DialogBuilder errorDialogBuilder = dialogBuilder
                .setType(DialogType.ERROR)
                .clearTimeout()
                .setCancelButton("validate_button", model -> validateAction.execute());

        @StringRes
        int messageRes;
        // This method handles TECHNICAL_ERROR and NO_INTERNET, a different set from showDataError.
        // NO_OFFERS reaching it throws IllegalStateException.
        switch (result.getResponseCode()) {
            case TECHNICAL_ERROR:
                messageRes = R.string.try_and_buy_discovery_activation_technical_error;
                break;
            case NO_INTERNET:
                messageRes = R.string.try_and_buy_discovery_activation_internet_error;
                break;
            default:
                throw new IllegalStateException(result + " not handled");
        }

        // The chosen message string is used as the dialog message.
        errorDialogBuilder.setMessageRes(messageRes);
        asyncActivityOperationService.showDialog(dialogBuilder.create());
    }
}
