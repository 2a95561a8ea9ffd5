package com.fenlerix.android.mobile.services.shutdown;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.utils.VoidAction;

/**
 * Show Dialog confirmation for 'Exit Application'.
 */

public class DialogExitService {
    /**
     * Dialog utils to build Alert dialogs */
    private final DialogService dialogService;
    /**
     * Service used to display the dialog on the current Activity
     */
    private final AsyncActivityOperationService asyncActivityOperationService;
    private final ShutdownService shutdownService;
    private final OperatorSettings operatorSettings;

    /**
     * All four dependencies are stored as given; performExit later reads operatorSettings and
     * shutdownService straight from the instance passed to it.
     */
    public DialogExitService(DialogService dialogService,
                                 AsyncActivityOperationService asyncActivityOperationService,
                                 OperatorSettings operatorSettings,
                                 ShutdownService shutdownService) {
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.operatorSettings = operatorSettings;
        this.shutdownService = shutdownService;
    }

    /**
     * Display on the current activity a dialog in order to ask to user to confirm to shutdown the application
     * @param onOkClicked the action to call when user confirms the exit
     */
    public void showExitConfirmation(final VoidAction onOkClicked) {
        final DialogBuilder dialog = dialogService.createBuilder();
        dialog.setType(DialogType.QUESTION)
                .setMessageRes(R.string.shutdown_application_question)
                .setAutoButtons(false)
                .setNegativeButton(R.string.quit, model -> performExit(this, onOkClicked, model))
                .setNegativeButtonTextRes(R.string.cancel)
                .clearTimeout();
        // The dialog goes through the asynchronous activity service rather than being shown
        // directly, so it is displayed on whichever activity is current.
        asyncActivityOperationService.showDialog(dialog.create());
    }

    /**
     * The caller's action runs first, then the operator settings are notified, and shutdown is
     * finished last. A null action is skipped, not treated as an error.
     */
    public static void performExit(DialogExitService dialogExitService, VoidAction onOkClicked, DialogModel model) {
        if (onOkClicked != null) {
            onOkClicked.execute();
        }
        // Runs before finishShutdown so the operator exit hook sees the application before
        // teardown begins.
        dialogExitService.operatorSettings.onApplicationQuit();
        dialogExitService.shutdownService.finishShutdown();
    }
}
