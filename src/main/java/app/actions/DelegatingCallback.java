/*
 * Adapts a no-argument Command to the Consumer interface so it can serve as a dialog button
 * handler. execute receives an object and forwards to the stored callback.
 */
package app.actions;

import asset.copy.Command;
import asset.copy.Consumer;

public final class DelegatingCallback implements Consumer {
    public final Command callback;
    /**
     * kind only picks a switch branch. NetworkErrorDialogPresenter passes 1 for the positive
     * button and 0 for the negative one.
     */
    public final int kind;

    @Override // asset.copy.Consumer
    public final void execute(Object dialog) {
        // every kind runs the callback; the passed dialog is not used
        switch (kind) {
            case 0:
                this.callback.execute();
                return;
            case 1:
                this.callback.execute();
                return;
            default:
                this.callback.execute();
                return;
        }
    }

    public DelegatingCallback(Command callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
