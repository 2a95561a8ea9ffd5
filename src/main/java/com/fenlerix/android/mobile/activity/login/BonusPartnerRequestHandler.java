/*
 * Delays a bonus partner request until the state machine is in StandardMobileLoginState, then
 * forwards it to a delegate. start either runs the request at once or registers a listener that
 * waits for that state. Running it first calls startBonusCheck on the state, then gives WifiHost
 * the state machine and a callback that calls the delegate's start. The static helpers are the
 * targets of those callbacks.
 */
package com.fenlerix.android.mobile.activity.login;

import app.wifi.WifiHost;
import asset.copy.Consumer;
import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;

/**
 * Handle state validation before starting bonus partner request.
 * We need to be in {@link com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState}
 * in order to start a bonus request.
 */
public final class BonusPartnerRequestHandler implements BonusPartnerRequest {

    private StateMachine stateMachine;
    private BonusPartnerRequest delegate;

    /**
     * One-shot listener that ignores every state except StandardMobileLoginState.
     */
    private final class LoginStateListener implements StateChangeListener
    {
        private Consumer<StandardMobileLoginState> callback;

        LoginStateListener(Consumer<StandardMobileLoginState> callback) {
            this.callback = callback;
        }

        @Override
        public void onStateChanged(HighLevelState oldState, HighLevelState newState) {
            if(newState instanceof StandardMobileLoginState) {
                // The listener removes itself before it runs the callback, so a later return to
                // the login state cannot start a second request.
                stateMachine.removeListener(this);
                callback.execute((StandardMobileLoginState) newState);
            }
        }
    }

    BonusPartnerRequestHandler(StateMachine stateMachine, BonusPartnerRequest delegate) {
        this.stateMachine = stateMachine;
        this.delegate = delegate;
    }

    /**
     * Precondition: the current state must be StandardMobileLoginState, or the cast throws
     * ClassCastException.
     */
    private void runBonusRequest(BonusPartnerRequest.BonusStatusListener listener) {
        ((StandardMobileLoginState) stateMachine.getState()).startBonusCheck();
        // The delegate is reached only through this callback, which WifiHost receives together
        // with the state machine.
        WifiHost preValidationStepDispatcher = new WifiHost(stateMachine,
                () -> delegateRequest(this, listener));
    }

    @Override
    public void start(BonusPartnerRequest.BonusStatusListener listener) {
        if (stateMachine.getState() instanceof StandardMobileLoginState) {
            runBonusRequest(listener);
        } else {
            // The callback ignores the state it is given, and runBonusRequest reads the current
            // state from the machine again.
            stateMachine.addListener(new LoginStateListener(state -> startBonusRequest(this, listener)));
        }
    }

    // Entry points used by the callbacks created in this class.
    public static void delegateRequest(BonusPartnerRequestHandler handler, BonusPartnerRequest.BonusStatusListener listener) {
        handler.delegate.start(listener);
    }

    public static void startBonusRequest(BonusPartnerRequestHandler handler, BonusPartnerRequest.BonusStatusListener listener) {
        handler.runBonusRequest(listener);
    }
}
