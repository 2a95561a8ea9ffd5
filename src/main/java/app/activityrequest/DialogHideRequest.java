/*
 * Queued request that shows a dialog through the dialog factory's wrap and lets the queue move on
 * once the dialog's model reports a result.
 */
package app.activityrequest;

import app.activity2.ActivityHost;
import asset.copy.Command;
import dialog.Dialog2;
import dialog.DialogFactory;

final class DialogHideRequest implements PendingRequest {
    private Dialog2 dialog;
    private DialogFactory dialogManager;

    DialogHideRequest(Dialog2 dialog, DialogFactory dialogManager) {
        this.dialog = dialog;
        this.dialogManager = dialogManager;
    }

    @Override
    public void execute(ActivityHost host, Command onComplete) {
        // A dialog cancelled while it waited in the queue completes at once, so later requests are
        // not held up.
        if (dialog.isCancelled()) {
            onComplete.execute();
        } else {
            dialogManager.wrap(dialog);
            dialog.addModelListener(new ExecuteOnDismissListener(onComplete));
        }
    }
}
