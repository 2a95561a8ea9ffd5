/*
 * Adapts a parameterless Command into a dialog callback: executing it runs the command and ignores
 * the dialog.
 */
package app.offline;

import asset.copy.Command;
import asset.copy.Consumer;

import dialog.Dialog2;

public final class DelegatingActionHandler implements Consumer<Dialog2> {
    public final Command action;

    public DelegatingActionHandler(Command command) {
        this.action = command;
    }

    @Override
    public final void execute(Dialog2 dialog2) {
        this.action.execute();
    }
}
