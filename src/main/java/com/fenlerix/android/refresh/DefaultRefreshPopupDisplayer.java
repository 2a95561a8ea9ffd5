/*
 * Shows the refresh service's error and information dialogs: each method builds a dialog through
 * the dialog service and passes it to the async activity service for display, wiring button clicks
 * to the given actions.
 */
package com.fenlerix.android.refresh;

import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.refresh.RefreshPopupDisplayer;
import com.fenlerix.utils.VoidAction;

public class DefaultRefreshPopupDisplayer implements RefreshPopupDisplayer {

    private final DialogService dialogService;
    private final AsyncActivityOperationService asyncActivityOperations;

    public DefaultRefreshPopupDisplayer(DialogService dialogService, AsyncActivityOperationService asyncActivityOperations) {
        this.dialogService = dialogService;
        this.asyncActivityOperations = asyncActivityOperations;
    }

    @Override
    public void showPopup(final VoidAction retryAction, final VoidAction closeAction) {
        // A new builder on each call, so each popup is configured from scratch.
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        dialogBuilder
                .setType(DialogType.ERROR)
                .setMessageRes(R.string.check_network)
                .setCancelButton("retry_button", dialog -> retryAction.execute())
                .setPositiveButton("close_button", dialog -> closeAction.execute())
                .clearTimeout();
        asyncActivityOperations.showDialog(dialogBuilder.create());
    }

    @Override
    public void showSingleActionPopup(final VoidAction closeAction) {
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        // clearTimeout() is called here before the negative button is set, so the close button is added
        // after it.
        dialogBuilder
                .setType(DialogType.ERROR)
                .setMessageRes(R.string.match_block)
                .clearTimeout()
                .setNegativeButton(R.string.close, dialog -> closeAction.execute());
        asyncActivityOperations.showDialog(dialogBuilder.create());
    }

    @Override
    public void hidePopup() {
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        // Shows a further information dialog with only an OK button and no callback; it dismisses
        // nothing and calls no clearTimeout.
        dialogBuilder
                .setType(DialogType.INFORMATION)
                .setMessageRes(R.string.orange_renewed)
                .setPositiveButtonTextRes(R.string.ok);
        asyncActivityOperations.showDialog(dialogBuilder.create());
    }
}
