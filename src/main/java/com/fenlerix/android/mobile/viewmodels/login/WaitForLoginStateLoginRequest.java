/*
 * Wraps another LoginRequest and defers each login call until the state machine is in a
 * StandardMobileLoginState. If the machine is already in that state, the call is forwarded at
 * once. Otherwise a new listener is registered for that call; on the first change into that state,
 * the listener removes itself and then runs the call. The wrapped request receives the arguments
 * unchanged.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;
import com.fenlerix.utils.VoidAction;

public class WaitForLoginStateLoginRequest implements LoginRequest {

    private CoyoteStateMachine stateMachine;
    private LoginRequest loginRequest;

    public WaitForLoginStateLoginRequest(CoyoteStateMachine stateMachine, LoginRequest loginRequest) {
        this.stateMachine = stateMachine;
        this.loginRequest = loginRequest;
    }

    private class ActionOnStateListener implements CoyoteStateMachineListener {

        VoidAction action;


        ActionOnStateListener(VoidAction action) {
            this.action = action;
        }

        @Override
        public void onStateChanged(CoyoteHLState coyoteHLState, CoyoteHLState coyoteHLState1) {
            // Only the new state is checked, so any change that lands in a
            // StandardMobileLoginState triggers the action, whatever the previous state was.
            if (coyoteHLState1 instanceof StandardMobileLoginState) {
                // Removing the listener before executing keeps each deferred call to a single run,
                // even if the machine enters this state again later.
                stateMachine.removeListener(this);
                action.execute();
            }
        }
    }

    private void whenLoggedIn(VoidAction action) {
        if (stateMachine.getCurrentState() instanceof StandardMobileLoginState) {
            action.execute();
        } else {
            stateMachine.addListener(new ActionOnStateListener(action));
        }
    }

    @Override
    public void login(String email, String password, String countryCode, boolean marketingOptIn, String partner, LoginRequestResultHandler handler) {
        // The lambda captures all arguments, so they reach the wrapped request unchanged whether
        // it runs now or on a later state change.
        whenLoggedIn(() -> loginRequest.login(email, password, countryCode, marketingOptIn, partner, handler));
    }

    @Override
    public void loginWithToken(String token, String email, LoginRequestResultHandler handler) {
        whenLoggedIn(()-> forwardLoginWithToken(this, token, email, handler));
    }

    /**
     * Static helper that reads the wrapper's delegate when it runs and calls its loginWithToken
     * with the same token, email and handler.
     */
    public static void forwardLoginWithToken(WaitForLoginStateLoginRequest waitForLoginStateLoginRequest, String token, String email, LoginRequestResultHandler handler) {
        waitForLoginStateLoginRequest.loginRequest.loginWithToken(token, email, handler);
    }

}
