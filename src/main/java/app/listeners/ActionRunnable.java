/*
 * Adapts a no-argument ActionCallback to the Action interface, so running the action just calls
 * the callback's onAction.
 */
package app.listeners;

import app.maincontainer.Action;

public final class ActionRunnable implements Action {

    public interface ActionCallback {
        void onAction();
    }

    final ActionCallback listener;

    public ActionRunnable(ActionCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void run() {
        this.listener.onAction();
    }
}
