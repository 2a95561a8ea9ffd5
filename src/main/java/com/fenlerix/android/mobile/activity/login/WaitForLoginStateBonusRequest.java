/*
 * Wraps another bonus partner request so that it is sent only after three steps: the state machine
 * reaches the standard login state, that state is asked for partner auto sign-in, and the partner
 * auto sign-in state is then reached. If the login state is already current when sendRequest is
 * called, the wait starts at once. Otherwise a one-shot listener on the state machine starts it
 * when that state is reported.
 */
package com.fenlerix.android.mobile.activity.login;

import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.viewmodels.WaitForStateListener;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.android.mobile.viewmodels.operators.WaitForPartnerAutoSignInState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

public class WaitForLoginStateBonusRequest implements BonusPartnerRequest {

  private CoyoteStateMachine stateMachine;
  /**
   * The wrapped request; it receives the caller's response handler unchanged once partner auto
   * sign-in is reached.
   */
  private BonusPartnerRequest partnerRequest;

  WaitForLoginStateBonusRequest(final CoyoteStateMachine stateMachine,
                                final BonusPartnerRequest partnerRequest) {
    this.stateMachine = stateMachine;
    this.partnerRequest = partnerRequest;
  }

  @Override
  public void sendRequest(final BonusPartnerResponseHandler responseHandler) {
    if ( stateMachine.getCurrentState() instanceof StandardMobileLoginState ) {
      // already in the login state
      awaitPartnerSignIn(responseHandler);
    } else {
      stateMachine.addListener(new LoginStateListener(new WaitForStateListener<StandardMobileLoginState>() {
        @Override
        public void onStateReached(StandardMobileLoginState loginState) {
          awaitPartnerSignIn(responseHandler);
        }
      }));
    }
  }

  /**
   * The cast below needs the current state to be the login state. Both callers invoke this only
   * when that state is current or has just been reported.
   */
  private void awaitPartnerSignIn(final BonusPartnerResponseHandler responseHandler) {
    StandardMobileLoginState loginState = (StandardMobileLoginState) stateMachine.getCurrentState();
    loginState.requestPartnerAutoSignIn();
    // The wrapped request is sent only when this waiter reports the partner auto sign-in state, so
    // responses reach the handler only after that step.
    new WaitForPartnerAutoSignInState(stateMachine, new WaitForStateListener<PartnerAutoSignInState>() {
      @Override
      public void onStateReached(PartnerAutoSignInState state) {
        partnerRequest.sendRequest(responseHandler);
      }
    });
  }

  private class LoginStateListener implements CoyoteStateMachineListener {
    private WaitForStateListener<StandardMobileLoginState> stateListener;

    LoginStateListener(final WaitForStateListener<StandardMobileLoginState> stateListener) {
      this.stateListener = stateListener;
    }

    @Override
    public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
      if ( newState instanceof StandardMobileLoginState) {
        // The listener removes itself before forwarding, so later returns to the login state do
        // not trigger another sign-in request.
        stateMachine.removeListener(this);
        stateListener.onStateReached((StandardMobileLoginState) newState);
      }
    }
  }


}
