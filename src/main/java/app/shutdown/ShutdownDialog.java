/*
 * Shows a quit confirmation question and, when the user confirms, runs an optional caller command,
 * tells the operator settings the application is quitting and requests a shutdown through the
 * shutdown listener. The dialog is queued through the request dispatcher instead of being shown
 * directly.
 */
package app.shutdown;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import dialog.DialogBuilder;
import dialog.DialogHost;

/**
 * Asks the user to confirm quitting the application.
 */
public final class ShutdownDialog {
    private final DialogHost host;
    private final RequestDispatcher dialogManager;
    private final OperatorSettings operatorSettings;
    private final ShutdownListener sessionManager;

    public ShutdownDialog(DialogHost host,
                          RequestDispatcher manager,
                          OperatorSettings operatorSettings,
                          ShutdownListener sessionManager) {
        super();
        this.host = host;
        this.dialogManager = manager;
        this.operatorSettings = operatorSettings;
        this.sessionManager = sessionManager;
    }

    public final void showQuitConfirmation(final Command quitCommand) {
        // A fresh builder from the host configures the question with a quit action and a cancel
        // button that carries no handler.
        DialogBuilder builder = this.host.getDialogBuilder();
        builder.setType(DialogType.QUESTION)
                .setMessageResource(R.string.shutdown_application_question)
                .setTransparent()
                .setPositiveButtonResource(R.string.quit, dialog -> quit(quitCommand))
                .setNegativeButtonTextResource(R.string.cancel)
                .setAnimated();
        // Enqueued rather than shown, so it appears when the dispatcher reaches it and the quit
        // command only runs on the quit button.
        this.dialogManager.enqueueDialog(builder.create());
    }

    /**
     * The shutdown request comes last, so the caller command and the quit notification finish
     * before any shutdown starts; a null command is skipped.
     */
    private void quit(Command quitCommand) {
        if (quitCommand != null) {
            quitCommand.execute();
        }
        this.operatorSettings.onApplicationQuit();
        this.sessionManager.requestShutdown();
    }
}
