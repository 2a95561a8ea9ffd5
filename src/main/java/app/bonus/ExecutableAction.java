package app.bonus;

import asset.copy.Command;
import asset.copy.Consumer;

/**
 * Callback called after [OK] button has been clicked on dialog.
 */
public final class ExecutableAction implements Consumer {

    /**
     * Variant index; every variant runs the callback.
     */
    public final int variant;

    /**
     * Callback execute.
     */
    public final Command action;

    /**
     * Constructor.
     *
     * @param action callback to execute.
     * @param variant variant index.
     */
    public ExecutableAction(Command action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void execute(Object dialog) {
        // Both branches run the same callback, so the variant value never changes behaviour. The
        // dialog argument is not used.
        switch (variant) {
            case 0:
                action.execute();
                return;
            default:
                action.execute();
                return;
        }
    }
}
