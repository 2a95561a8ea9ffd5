/*
 * Dialog model listener that runs its command when the dialog reports a result; onDialogDismissed
 * does nothing, so only a result advances the queue.
 */
package app.activityrequest;

import asset.copy.Command;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener;

final class ExecuteOnDismissListener implements DialogModelListener {

    final Command command;

    ExecuteOnDismissListener(Command command) {
        this.command = command;
    }

    @Override
    public void onDialogResult(DialogModelResult result) {
         command.execute();
    }

    @Override
    public void onDialogDismissed() {

    }
}
