/*
 * Shows offline-map update errors as a dialog. showError formats the error with the
 * ErrorMessageFormatter, builds a DOWNLOAD_ERROR dialog from the dialog service's builder, and
 * hands it to the async activity operation service for display. The three collaborators arrive
 * through the package-private constructor and are only read afterwards.
 */
package com.fenlerix.android.mobile;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.pages.ErrorMessageFormatter;
import com.fenlerix.coyote.pages.UpdateMapsErrorDisplayer;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public class DefaultUpdateMapsErrorDisplayer implements UpdateMapsErrorDisplayer {

    private DialogService dialogService;
    private AsyncActivityOperationService operationService;
    private ErrorMessageFormatter errorFormatter;

    DefaultUpdateMapsErrorDisplayer(
        AsyncActivityOperationService operationService,
        ErrorMessageFormatter errorFormatter,
        DialogService dialogService) {
        this.operationService = operationService;
        this.errorFormatter = errorFormatter;
        this.dialogService = dialogService;
    }

    @Override
    public void showError(OfflineMapsServiceError error) {
        // A fresh builder on each call, so each error gets its own dialog.
        DialogBuilder builder = dialogService.createBuilder();
        // The formatted error text becomes the message, with a "close_button" negative button.
        builder.setMessage(errorFormatter.formatError(error))
            .setNegativeButtonText("close_button")
            .clearTimeout();
        builder.setType(DialogType.DOWNLOAD_ERROR);
        // The dialog service only builds the dialog; the operation service displays it.
        operationService.showDialog(builder.create());
    }
}
