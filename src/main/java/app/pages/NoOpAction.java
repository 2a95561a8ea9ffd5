/*
 * Shared do-nothing command, for places where a command is required but no action is wanted.
 */
package app.pages;

import asset.copy.Command;

public final class NoOpAction implements Command {
    public static final NoOpAction instance = new NoOpAction();

    private NoOpAction(){}

    @Override
    public void execute() {

    }
}
