/*
 * Confines the state machine to one thread. Events are always posted to the Handler created in
 * start, while transition notifications run directly only on that Handler's thread and are posted
 * otherwise.
 */
package com.fenlerix.android.service;

import android.os.Handler;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;

import statemachine2.DefaultStateMachine;
import statemachine2.HighLevelState;
import statemachine2.State;
import statemachine2.StateResolver;

public final class ThreadSafeStateMachine extends DefaultStateMachine {
    private Handler handler;

    public ThreadSafeStateMachine(StateResolver stateResolver) {
        super(stateResolver);
    }

    @Override
    public final void onStateChanged(State<HighLevelState> oldState, State<HighLevelState> newState) {
        if (Thread.currentThread() == this.handler.getLooper().getThread()) {
            super.onStateChanged(oldState, newState);
        } else {
            // Transitions run on the thread that started the state machine
            this.handler.post(() -> super.onStateChanged(oldState, newState));
        }

    }

    @Override
    public final void onEvent(CoyoteEvent event) {
        if (this.handler != null) {
            // Events fired before start are dropped. Posting even on the owning thread means an
            // event is handled after the current message, not inside it.
            this.handler.post(() -> super.onEvent(event));
        }

    }

    @Override
    public final void start() {
        // The no-argument Handler binds to the calling thread's Looper, so start must run on a
        // thread that has one.
        this.handler = new Handler();
        super.start();
    }
}
