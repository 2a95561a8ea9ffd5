/*
 * Connects the remote database error handler to the app state machine. While the state machine is
 * in RUNNING or REFRESH, this object is an error listener. It maps pull errors to
 * EVENT_REMOTE_DB_FAILED, push (abort) errors to EVENT_REMOTE_DB_ABORT and parse errors to
 * EVENT_REMOTE_DB_ERROR. Service creation subscribes it to state changes and attaches the handler
 * to its dispatcher, and service destruction undoes both in reverse order.
 */
package com.fenlerix.android.controllers.remoteDb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbErrorListener;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

public class RemoteDbEventController implements RemoteDbErrorListener, ValriLinLifecycleListenerController,
        CoyoteStateMachineListener {

    @Nullable private CoyoteStateMachine stateMachine;
    @NonNull private RemoteDbErrorHandler errorHandler;
    /**
     * Whether this object is currently in the handler's listener list, so repeated RUNNING/REFRESH
     * transitions add it only once. It is set true even when addListener returns false.
     */
    private boolean registered;

    public RemoteDbEventController(@Nullable CoyoteStateMachine stateMachine, @NonNull RemoteDbErrorHandler errorHandler) {
        this.stateMachine = stateMachine;
        this.errorHandler = errorHandler;
        this.registered = false;
    }

    @Override
    public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
        CoyoteHLStateId newStateId = newState.getId();

        // Entering any other state removes the listener, so the handler queues errors that arrive
        // then. SIGNOUT additionally clears the abort counters.
        if (newStateId == CoyoteHLStateId.RUNNING || newStateId == CoyoteHLStateId.REFRESH) {
            if (!registered) {
                errorHandler.addListener(this);
                registered = true;
            }
        } else {
            if (registered) {
                errorHandler.removeListener(this);
                registered = false;
            }
            if (newStateId == CoyoteHLStateId.SIGNOUT) {
                errorHandler.resetCounters();
            }
        }
    }

    @Override
    public void onServiceCreated(ValriLin service) {
        stateMachine.addListener(this);
        errorHandler.register();
    }

    @Override
    public void onServiceStarted(ValriLin service) {

    }

    @Override
    public void onServiceStopped(ValriLin service) {

    }

    @Override
    public void onServiceDestroyed() {
        errorHandler.unregister();
        stateMachine.removeListener(this);
    }

    @Override
    public void onPullError(String modelType) {
        // The model type is not used; every pull error sends the same event.
        stateMachine.sendEvent(CoyoteEvent.EVENT_REMOTE_DB_FAILED);
    }

    @Override
    public void onPushError(String modelType) {
        stateMachine.sendEvent(CoyoteEvent.EVENT_REMOTE_DB_ABORT);
    }

    @Override
    public void onParseError(String message) {
        stateMachine.sendEvent(CoyoteEvent.EVENT_REMOTE_DB_ERROR);
    }
}
