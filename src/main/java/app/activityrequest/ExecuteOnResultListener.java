/*
 * Dialog model listener that runs the stored command, such as the queue's next-request step, when
 * a result arrives; onDialogDismissed does nothing.
 */
package app.activityrequest;

import asset.copy.Command;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener;

final class ExecuteOnResultListener implements DialogModelListener {

    final Command command;

    ExecuteOnResultListener(Command command) {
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
