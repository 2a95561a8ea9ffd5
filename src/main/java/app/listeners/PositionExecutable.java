/*
 * Wraps an ExecuteCallback and a position captured at construction as a Command; each execute
 * forwards that same position to onExecute.
 */
package app.listeners;

import asset.copy.Command;

public final class PositionExecutable implements Command {

    public interface ExecuteCallback {
        void onExecute(int i);
    }

    final ExecuteCallback callback;
    final int position;

    public PositionExecutable(ExecuteCallback callback, int position2) {
        this.callback = callback;
        this.position = position2;
    }

    public final void execute() {
        this.callback.onExecute(this.position);
    }
}
