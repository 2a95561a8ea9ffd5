/*
 * Checks whether the SIM belongs to a partner operator and drives partner auto sign-in through the
 * state machine. checkSimOperator subscribes to state changes, flags the request in
 * OperatorSettings, stops valriLin and sends the partner-check event. Entering AUTO_SIGNIN creates
 * a PartnerAutoSignInController if none exists and starts it; any other state stops it. The
 * success and error callbacks unsubscribe and drop the controller, so a later check builds a fresh
 * one.
 */
package com.fenlerix.android.mobile.view.myaccount;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.controllers.PartnerAutoSignIn.PartnerAutoSignInController;
import com.fenlerix.android.mobile.controllers.PartnerAutoSignIn.PartnerAutoSignInSupervisor;
import com.fenlerix.android.mobile.services.partner.OperatorPartnerService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.androidCommons.myaccount.SimOperatorStrategy;
import com.fenlerix.androidCommons.myaccount.SimOperatorStrategy$SimOperatorCheckListener;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This strategy checks if partner credentials saved in OperatorSettings are correct and activates AutoSignIn if its required.
 */
public class MobileSimOperatorStrategy implements PartnerAutoSignInSupervisor, SimOperatorStrategy, CoyoteStateMachineListener {
  /**
   * The logger is named after PartnerAutoSignInState rather than this class, so its output appears
   * under that category.
   */
  private Logger LOG = LoggerFactory.getLogger(PartnerAutoSignInState.class);

  private final ValriLin valriLin;
  private final PartnerPopupDisplayer popupDisplayer;
  private final ShutdownService shutdownService;
  /**
   * Created on the first AUTO_SIGNIN transition and reset to null when sign-in succeeds or fails.
   */
  private       PartnerAutoSignInController signInController;
  private       OperatorPartnerService partnerService;
  private final SimOperatorStrategy$SimOperatorCheckListener checkListener;
  private       CoyoteStateMachine stateMachine;
  private       OperatorSettings operatorSettings;

  public MobileSimOperatorStrategy(ValriLin valriLin,
                                   OperatorPartnerService partnerService,
                                   CoyoteStateMachine stateMachine,
                                   OperatorSettings operatorSettings,
                                   PartnerPopupDisplayer popupDisplayer,
                                   ShutdownService shutdownService,
                                   SimOperatorStrategy$SimOperatorCheckListener checkListener) {
    this.valriLin = valriLin;
    this.stateMachine = stateMachine;
    this.operatorSettings = operatorSettings;
    this.partnerService = partnerService;
    this.popupDisplayer = popupDisplayer;
    this.shutdownService = shutdownService;
    this.checkListener = checkListener;
  }

  @Override
  public final boolean isSimOperatorValid() {
    return partnerService.isPartnerSimOperator();
  }

  @Override
  public final void checkSimOperator() {
    // The listener is added before the event is sent, so the transition that the event causes is
    // observed.
    stateMachine.addListener(this);
    operatorSettings.setPartnerCheckRequested(true);
    valriLin.stop();
    stateMachine.sendEvent(CoyoteEvent.EVENT_CHECK_PARTNER_STATE);
  }


  @Override
  public final void onStateChanged(CoyoteHLState fromState, CoyoteHLState toState) {
    switch(toState.getStateId()) {
      case AUTO_SIGNIN:{
        // The cast relies on every state with the AUTO_SIGNIN id being a PartnerAutoSignInState.
        PartnerAutoSignInState autoSignInState = (PartnerAutoSignInState)toState;
        // If the machine re-enters AUTO_SIGNIN before completion, the existing controller is
        // restarted, still holding the state object it was built with.
        if (signInController == null) {
          signInController = new PartnerAutoSignInController(popupDisplayer, this, shutdownService, autoSignInState);
        }
        signInController.start(checkListener);
        break;
      }
      // Any other target state stops a running controller but keeps the reference, so a later
      // AUTO_SIGNIN restarts the same instance.
      default:
        if (signInController != null) {
          signInController.stop();
        }
    }
  }

  @Override
  public final boolean isSimOperatorCheckRunning() {
    // Always reports false, whether or not a check is under way.
    return false;
  }

  /**
   * Cancellation does nothing here: the listener stays registered and the controller is kept.
   */
  @Override
  public final void onPartnerAutoSignInCancelled() {

  }

  @Override
  public final void onBonusActivationSucceeded() {
    LOG.debug("onBonusActivationSucceeded");
    // Unsubscribing ends this check, so further state changes no longer reach the controller.
    stateMachine.removeListener(this);
    signInController = null;
  }

  @Override
  public final void onPartnerAutoSignInFinishedWithError() {
    LOG.debug("onPartnerAutoSignInFinishedWithError");
    stateMachine.removeListener(this);
    signInController = null;
  }
}
