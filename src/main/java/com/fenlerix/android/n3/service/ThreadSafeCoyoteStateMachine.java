/*
 * Makes the default Coyote state machine handle events and state changes on the thread that called
 * start. sendEvent always posts to that thread's handler. changeState runs directly when already
 * on that thread and posts otherwise. Posted work reaches the base-class methods through the
 * static dispatch methods and the private super helpers.
 */
package com.fenlerix.android.n3.service;

import android.os.Handler;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateFlowController;
import com.fenlerix.coyote.services.stateMachine.DefaultCoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.State;

public class ThreadSafeCoyoteStateMachine extends DefaultCoyoteStateMachine {

    // Handler of the thread that called start(); events and state changes run on it.
    private Handler handler;

    public ThreadSafeCoyoteStateMachine(CoyoteStateFlowController controller) {
        super(controller);
    }

    public static void dispatchEvent(ThreadSafeCoyoteStateMachine machine, CoyoteEvent event) {
        machine.superSendEvent(event);
    }

    public static void dispatchStateChange(ThreadSafeCoyoteStateMachine machine, State lastState, State newState) {
        machine.superChangeState(lastState, newState);
    }

    @Override
    public void sendEvent(CoyoteEvent event) {
        // Events sent before start are dropped silently, because no handler exists yet.
        if (handler != null) {
            handler.post(() -> dispatchEvent(this, event));
        }
    }

    @Override
    public void changeState(State<CoyoteHLState> lastState, State<CoyoteHLState> newState) {
        // start must already have run: the handler is read here without a null check.
        if (Thread.currentThread() == handler.getLooper().getThread()) {
            super.changeState(lastState, newState);
        } else {
            handler.post(() -> dispatchStateChange(this, lastState, newState));
        }
    }

    @Override
    public void start() {
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one. The handler is set before super.start so that work started there can already
        // post.
        handler = new Handler();
        super.start();
    }

    private void superSendEvent(CoyoteEvent event) {
        super.sendEvent(event);
    }

    private void superChangeState(State lastState, State newState) {
        super.changeState(lastState, newState);
    }
}
