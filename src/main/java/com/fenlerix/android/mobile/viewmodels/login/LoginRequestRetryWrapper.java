/*
 * Wraps another LoginRequest so that each call reaches it only once the state machine is in
 * StandardMobileLoginState. runWhenReady runs the call at once when already in that state.
 * Otherwise it registers a PendingActionListener that runs the call on a later change into that
 * state. Each deferred call gets its own listener.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;

import asset.copy.Command;

import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

public final class LoginRequestRetryWrapper implements LoginRequest {
    private StateMachine stateHolder;
    private LoginRequest delegate;

    // Runs the pending action once the state machine reaches the login state, then unregisters itself.
    private final class PendingActionListener implements StateChangeListener {
        Command action;

        PendingActionListener(Command command) {
            this.action = command;
        }

        @Override // statemachine2.StateChangeListener
        public final void onStateChanged(HighLevelState highLevelState, HighLevelState highLevelState2) {
            // Only the second state argument is tested, so changes into other states leave the
            // listener waiting.
            if (highLevelState2 instanceof StandardMobileLoginState) {
                // Removing the listener before executing makes the action run once, even if the
                // machine later enters the login state again.
                LoginRequestRetryWrapper.this.stateHolder.removeListener(this);
                this.action.execute();
            }
        }
    }

    public LoginRequestRetryWrapper(StateMachine stateMachine, LoginRequest loginRequest) {
        this.stateHolder = stateMachine;
        this.delegate = loginRequest;
    }

    private void runWhenReady(Command command) {
        if (this.stateHolder.getState() instanceof StandardMobileLoginState) {
            command.execute();
        } else {
            // There is no timeout: if the login state is never reached, the deferred call is never
            // made.
            this.stateHolder.addListener(new PendingActionListener(command));
        }
    }

    @Override // com.fenlerix.android.mobile.viewmodels.login.LoginRequest
    public final void authenticate(String email, String password, LoginRequest.LoginCallback loginCallback) {
        runWhenReady(() -> this.delegate.authenticate(email, password, loginCallback));
    }

    @Override // com.fenlerix.android.mobile.viewmodels.login.LoginRequest
    public final void login(String email, String password, String str3, boolean z5, String str4, LoginRequest.LoginCallback loginCallback) {
        runWhenReady(() -> this.delegate.login(email, password, str3, z5, str4, loginCallback));
    }
}
