/*
 * Implements the app's VoidAction by calling onExecute with the id fixed at construction. One
 * Listener can then back several actions and tell them apart by id.
 */
package com.fenlerix.android.generated.callback;

public final class VoidAction implements com.fenlerix.utils.VoidAction {
    final com.fenlerix.android.generated.callback.VoidAction.Listener listener;
    final int id;

    public VoidAction(com.fenlerix.android.generated.callback.VoidAction.Listener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void execute() {
        listener.onExecute(id);
    }

    public interface Listener {

        void onExecute(int id);
    }
}
