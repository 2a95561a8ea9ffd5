/*
 * Queued request that shows a dialog on the resumed host's activity via wrapForActivity and
 * completes when the dialog's model reports a result.
 */
package app.activityrequest;

import app.activity2.ActivityHost;
import asset.copy.Command;
import dialog.Dialog2;
import dialog.DialogFactory;

final class DialogShowRequest implements PendingRequest {
    private Dialog2 dialog;
    private DialogFactory dialogManager;

    DialogShowRequest(Dialog2 dialog, DialogFactory dialogManager) {
        this.dialog = dialog;
        this.dialogManager = dialogManager;
    }

    @Override
    public void execute(ActivityHost host, Command onComplete) {
        // A dialog cancelled while it was queued is skipped by completing immediately, so the
        // queue keeps going.
        if (dialog.isCancelled()) {
            onComplete.execute();
        } else {
            dialogManager.wrapForActivity(dialog, host.getActivity());
            dialog.addModelListener(new ExecuteOnResultListener(onComplete));
        }
    }
}
