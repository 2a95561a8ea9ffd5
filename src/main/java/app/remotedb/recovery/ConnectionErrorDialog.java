/*
 * Shows at most one connection-error dialog at a time through a request dispatcher queue. The
 * dialog reference is set when the dialog is queued and cleared by the cancel action, which runs
 * the caller's callback first. So a new dialog can be shown only after the previous one is
 * cancelled.
 */
package app.remotedb.recovery;

import app.activityrequest.RequestDispatcher;
import app.resources4.StringResources;
import asset.copy.Command;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogHost;

import java.util.Objects;

public final class ConnectionErrorDialog {
    private Dialog2 dialog;
    private DialogHost dialogBuilderFactory;
    private final RequestDispatcher dialogManager;

    public ConnectionErrorDialog(DialogHost aFactory, RequestDispatcher aQueue) {
        dialogBuilderFactory =aFactory;
        dialogManager = aQueue;
    }

    public static void dismissAndRun(ConnectionErrorDialog aDialog, Command aCallback) {
        Objects.requireNonNull(aDialog);
        // A null callback is allowed; the dialog is still released.
        if (aCallback != null) {
            aCallback.execute();
        }
        aDialog.dialog = null;
    }

    public void showUnreachableDialog(Command aCallback) {
        if (dialog == null) {
            DialogBuilder builder = dialogBuilderFactory.getDialogBuilder();
            builder.setMessageResource(StringResources.couchbase_unreachable).setPositiveButtonText("close_button").setType(DialogType.INFORMATION).setAnimated().setOnCancel(new DeferredAction(this, aCallback, 0));
            dialog = builder.create();
            dialogManager.enqueueDialog(dialog);
        }
    }
}
