/*
 * Routes the results of one dialog to the consumers that DialogBuilderImpl supplied, and runs its
 * show and dismiss commands. It is registered as a listener of the dialog's model, so it hears the
 * open callback once and at most one result.
 */
package app.dialog;

import com.fenlerix.androidCommons.services.dialog.DialogModelListener;

import java.util.HashMap;

import asset.copy.Command;
import asset.copy.Consumer;

import dialog.Dialog2;

final class DialogResultRouter implements DialogModelListener {
    private Command onShow;
    private Command onDismiss;
    /**
     * One consumer per result; a second put for the same result replaces the first.
     */
    private HashMap resultActions = new HashMap();
    private Dialog2 dialog;

    public DialogResultRouter(Dialog2 dialog) {
        this.dialog = dialog;
    }

    final void setOnShow(Command runnable) {
        this.onShow = runnable;
    }

    final void addResultAction(DialogModelResult result, Consumer<Dialog2> consumer) {
        if (consumer != null) {
            this.resultActions.put(result, consumer);
        }
    }

    final boolean hasActions() {
        // False only when no consumer, onShow or onDismiss is set, which lets create() skip
        // attaching the router.
        return !(this.resultActions.isEmpty() && this.onShow == null && this.onDismiss == null);
    }

    @Override
    public final void onDialogResult(DialogModelResult dialogModelResult) {
        // A result with no consumer, e.g. CANCELLED, which create() never maps, still falls
        // through to the onDismiss command below.
        Consumer consumer = (Consumer) this.resultActions.get(dialogModelResult);
        if (consumer != null) {
            consumer.execute(this.dialog);
        }
        if (this.onDismiss != null) {
            this.onDismiss.execute();
        }
    }

    @Override
    public final void onDialogDismissed() {
        if (this.onShow != null) {
            this.onShow.execute();
        }
    }

    public final void setOnDismiss(Command runnable) {
        this.onDismiss = runnable;
    }
}
