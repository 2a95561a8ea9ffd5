/*
 * Builds and shows an error dialog whose title and message come from the error and session_lost
 * string resources. The application, shutdown, async-operation and dialog services given to the
 * constructor are used only in showSessionLostDialog. The dialog service supplies the builder, and
 * the async activity operation service displays the built dialog. Dismissing the dialog terminates
 * the application, and the close button finishes the shutdown.
 */
package com.fenlerix.android;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;

public class SessionLostController {
    private final ShutdownService shutdownService;
    private final CoyoteApplication application;
    private final AsyncActivityOperationService asyncActivityOperationService;
    private DialogService dialogService;

    public SessionLostController(CoyoteApplication application, ShutdownService shutdownService, AsyncActivityOperationService asyncActivityOperationService, DialogService dialogService) {
        this.application = application;
        this.shutdownService = shutdownService;
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    public void showSessionLostDialog() {
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        dialogBuilder.setType(DialogType.ERROR).setTitle(com.fenlerix.android.frontend.R.string.error)
                .setMessageRes(com.fenlerix.android.frontend.R.string.session_lost)
                .setOnDismissAction(() -> application.terminate())
                .setNegativeButton(com.fenlerix.android.frontend.R.string.close, (DialogModel model) -> shutdownService.finishShutdown())
                .clearTimeout();

        // The builder becomes a dialog only after the whole chain above has been configured.
        asyncActivityOperationService.showDialog(dialogBuilder.create());
    }
}
