/*
 * Holds actions until a ValriLin service is connected. Before that, runOrQueue stores them;
 * afterwards it runs them at once.
 */
package app.core;

import asset.copy.ActionTask;
import com.fenlerix.android.app.ValriLin;

import java.util.ArrayList;

public final class PendingActionQueue {
    private ValriLin service;
    private ArrayList<ActionTask<Object>> pendingActions = new ArrayList<>();

    public final void runOrQueue(ActionTask<Object> action) {
        ValriLin svc = service;
        // A null service means no connection yet.
        if (svc == null) {
            pendingActions.add(action);
        } else {
            action.execute();
        }
    }

    /**
     * Runs the queued actions in the order they were added, then empties the list, so a second
     * call with nothing newly queued runs nothing.
     */
    public final void onServiceConnected(ValriLin svc) {
        service = svc;
        for (ActionTask<Object> action : pendingActions) {
            action.execute();
        }
        pendingActions.clear();
    }
}
