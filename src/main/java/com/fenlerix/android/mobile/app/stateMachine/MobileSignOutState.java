/*
 * High-level sign-out state: once the state machine attaches it, it asks the login service to sign
 * out, follows the login statuses that come back, and leaves through a success or an error exit
 * point. onLoginStatus only records the final result in outcome and shows BEFORE_FINAL_STATE. The
 * exit is taken later, when complete() publishes that outcome as the sub-state. Sub-state changes
 * go to SignOutSubStateListener instances in the order they were added.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import app.actions.CodeResolver;

import java.util.ArrayList;

import log.LogDelegate;
import statemachine2.ExitPoint;
import statemachine2.StateEvent;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.State;
import statemachine2.StateMachineEngine;

public final class MobileSignOutState implements HighLevelState, LoginService.LoginStatusCallback {

    private final class SignOutTransition extends NamedExitPoint {
        public SignOutTransition(String stateName) {
            super(stateName);
        }
    }

    /**
     * Pending final result, written by onLoginStatus and read by complete(); it stays
     * UNINITIALIZED until LOGGED_IN or SIGNED_OUT arrives, while subState separately tracks what
     * listeners see.
     */
    private SignOutSubState outcome = SignOutSubState.UNINITIALIZED;

    /**
     * 2 final sub states for signout :
     * ERROR, SIGNED_OUT
     */
    public enum SignOutSubState {
        UNINITIALIZED,
        BEFORE_FINAL_STATE,
        SIGNING_OUT,
        SIGNED_OUT,
        ERROR
    }

    private SignOutSubState subState = SignOutSubState.UNINITIALIZED;
    private ArrayList<SignOutSubStateListener> listeners = new ArrayList<>();
    /**
     * Exit names the owning engine uses to pick the next state: signedOutSuccess after SIGNED_OUT,
     * signedOutError when the service reports LOGGED_IN instead.
     */
    private ExitPoint signedOutState =
            new MobileSignOutState.SignOutTransition("signedOutSuccess");
    private ExitPoint errorState =
            new MobileSignOutState.SignOutTransition("signedOutError");
    private State.StateOwner<HighLevelState> callback;
    private LoginService loginService;

    public MobileSignOutState(LoginService loginService) {
        this.loginService = loginService;
        // Registered in the constructor rather than in setOwner(), so status callbacks arrive from
        // construction on. The listener is removed after a final status or on stop().
        loginService.addLoginStatusCallback(this);
    }

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> callback) {
        this.callback = callback;
        // The owner is stored before this check, so it is kept even when the exception is thrown;
        // signOut() is requested only for a logged-in session.
        if (!loginService.isLoggedIn()) {
            throw new IllegalStateException("Shouldn't not be able to sign out if not logged in");
        }
        loginService.signOut();
    }

    public final void addListener(SignOutSubStateListener listener) {
        // ArrayList accepts duplicates, so a listener added twice is notified twice per change.
        if (!listeners.add(listener)) {
            throw new IllegalStateException("Failed to add listener");
        }
    }

    @Override
    public final void fire(StateEvent naviServiceEvent) throws NoTransitionDefinedException {
        // handle nothing
    }

    @Override
    public final void onLoginStatus(LoginService.LoginStatus loginStatus, LoginService.LoginError error, CodeResolver codeResolver) {
        // Statuses other than LOGGED_IN, SIGNING_OUT and SIGNED_OUT are ignored.
        switch (loginStatus) {
            case LOGGED_IN:
                // A LOGGED_IN status during sign-out counts as failure; as with SIGNED_OUT, the
                // callback is removed, so later statuses leave outcome unchanged.
                outcome = SignOutSubState.ERROR;
                setSubState(SignOutSubState.BEFORE_FINAL_STATE);
                loginService.removeLoginStatusCallback(this);
                break;
            case SIGNING_OUT:
                setSubState(SignOutSubState.SIGNING_OUT);
                break;
            case SIGNED_OUT:
                outcome = SignOutSubState.SIGNED_OUT;
                setSubState(SignOutSubState.BEFORE_FINAL_STATE);
                loginService.removeLoginStatusCallback(this);
                break;
        }
    }

    final void setSubState(SignOutSubState newState) {
        LogDelegate.INSTANCE.warn("[MobileSignOutState] change state " + subState + " => " + newState);
        subState = newState;
        for(SignOutSubStateListener listener : listeners ) {
            listener.onSubStateChanged(newState);
        }
    }

    public final void complete() {
        // Example: after SIGNED_OUT, outcome is SIGNED_OUT, listeners see it and the
        // signedOutSuccess exit is taken; if called before any final status, subState becomes
        // UNINITIALIZED and no exit is taken.
        setSubState(outcome);
        if( outcome == SignOutSubState.ERROR ) {
            // The owner is null until setOwner() has run; in that case no exit is taken.
            if (callback != null) {
                ((StateMachineEngine) callback).onExitPoint(this, errorState);
            }
        }
        else if (outcome == SignOutSubState.SIGNED_OUT) {
            if (callback != null) {
                ((StateMachineEngine) callback).onExitPoint(this, signedOutState);
            }
        }
    }

    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.SIGNOUT;
    }

    public final void stop() {
        loginService.removeLoginStatusCallback(this);
    }

    @Override
    public final String toString() {
        return "[MobileSignOutState]";
    }

    public interface SignOutSubStateListener {
        public void onSubStateChanged(SignOutSubState i);
    }
}
