/*
 * Adapts a Command to a dialog-result Consumer: the dialog passed in is ignored and only the
 * command runs.
 */
package app.util.callbacks;

import dialog.Dialog2;

import asset.copy.Command;
import asset.copy.Consumer;

/**
 * Runs a command when a dialog result arrives; kind 0 tolerates a missing command.
 */
public final class ResultCallback implements Consumer<Dialog2> {

    public final Command callback;
    public final int     kind;

    public ResultCallback(Command callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void execute(Dialog2 result) {
        // Kind 0 skips a null command; any other kind calls it directly, so a null command there
        // throws NullPointerException.
        switch (this.kind) {
            case 0: {
                Command command = this.callback;
                Dialog2 dialog = result;
                if (command != null) {
                    command.execute();
                }
                return;
            }
            default: {
                Command command = this.callback;
                Dialog2 dialog = result;
                command.execute();
                return;
            }
        }

    }
}
