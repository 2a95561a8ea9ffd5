/*
 * Bridges the state machine and the remote database error handler in both directions. It is a
 * handler listener only while the state is RUNNING or REFRESH. The handler's recovery requests
 * come back as state-machine events: connect sends EVENT_REMOTE_DB_ERROR, disconnect
 * EVENT_REMOTE_DB_ABORT and refresh EVENT_REMOTE_DB_FAILED.
 */
package app.remotedb.recovery;

import app.remotedb.RemoteDbController;
import app.service.ServiceListener;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.controller.Controller;
import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

public final class RemoteDbStateListener implements RemoteDbController, Controller, ServiceListener, StateChangeListener {
    private StateMachine stateMachine;
    private RemoteDbErrorHandler errorHandler;
    /**
     * Tracks whether this is in the handler's listener list, so repeated state changes never add
     * or remove it twice.
     */
    private boolean registered;

    public RemoteDbStateListener(StateMachine aStateMachine, RemoteDbErrorHandler aMediator) {
        stateMachine = aStateMachine;
        errorHandler = aMediator;
        registered = false;
    }

    @Override
    public final void onServiceCreated(ValriLin connectedService) {
        // While the service exists, the handler listens to the notifier and state changes are
        // followed. Once the service is destroyed, both stop.
        stateMachine.addListener((StateChangeListener) this);
        errorHandler.registerListener();
    }

    @Override
    public final void onServiceDestroyed() {
        errorHandler.unregisterListener();
        stateMachine.removeListener((StateChangeListener) this);
    }

    @Override
    public final void onServiceStarted(ValriLin connectedService) { }

    @Override
    public final void onServiceStopped(ValriLin connectedService) { }

    @Override
    public final void onStateChanged(HighLevelState aPrevious, HighLevelState aNext) {
        // Only the next state's id matters; the previous state is ignored.
        CoyoteHLStateId stateId = aNext.getId();
        if ((stateId == CoyoteHLStateId.RUNNING) || (stateId == CoyoteHLStateId.REFRESH)) {
            if (!registered) {
                // When this is the first listener, the handler also replays its oldest queued
                // error right away.
                errorHandler.addListener(this);
                registered = true;
            }
        } else {
            if (registered) {
                errorHandler.removeListener((RemoteDbController) this);
                registered = false;
            }

            // Signing out clears the handler's retry counters, so a later session starts with
            // fresh retries.
            if (stateId == CoyoteHLStateId.SIGNOUT) {
                errorHandler.resetRetryCounters();
            }
        }

    }


    @Override
    public final void connect() {
        stateMachine.onEvent(CoyoteEvent.EVENT_REMOTE_DB_ERROR);
    }

    @Override
    public final void disconnect() {
        stateMachine.onEvent(CoyoteEvent.EVENT_REMOTE_DB_ABORT);
    }

    @Override
    public final void refresh() {
        stateMachine.onEvent(CoyoteEvent.EVENT_REMOTE_DB_FAILED);
    }
}
