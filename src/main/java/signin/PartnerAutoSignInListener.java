/*
 * Registers itself with PartnerAutoSignInState on construction. Each sub-state change first caches
 * the state's bonus result, then becomes a callback or an error display. FINISHED,
 * BONUS_ACTIVATION_SUCCEEDED and FINISHED_WITH_ERROR map to the three callbacks. Any other state
 * shows an error only for the two listed operators, and only when the error code is non-negative.
 * The registration stays in place until unregister is called.
 */
package signin;

import app.bonus.BonusDialogView;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.services.operator.OperatorService;

import log.LogDelegate;

public final class PartnerAutoSignInListener implements PartnerAutoSignInState.AutoSignInListener {
   private final BonusDialogView errorDisplayer;
   private final PartnerAutoSignInCallbacks callbacks;
   private PartnerAutoSignInState.BonusStatusResult bonusStatusResult;
   private final PartnerAutoSignInState signInState;

   public PartnerAutoSignInListener(BonusDialogView errorDisplayer, PartnerAutoSignInCallbacks callbacks, PartnerAutoSignInState signInState) {
      this.signInState = signInState;
      this.errorDisplayer = errorDisplayer;
      this.callbacks = callbacks;
      signInState.addListener(this);
   }

   @Override
   public final void onSubStateChanged(PartnerAutoSignInState.PartnerAutoSignInSubState state, OperatorService.Operator operator, int errorCode) {
      LogDelegate logger = LogDelegate.INSTANCE;
      logger.warn("onPartnerAutoSignInStateChanged to : " + state);
      // The result is refreshed before dispatch, so a callback that reads getBonusStatusResult
      // sees the latest value.
      this.bonusStatusResult = this.signInState.getBonusStatusResult();
      if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.FINISHED) {
         logger.warn("PartnerAutoSignIn Finished");
         this.callbacks.onSignInFinished();
      } else if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.BONUS_ACTIVATION_SUCCEEDED) {
         this.callbacks.onBonusActivated();
      } else if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.FINISHED_WITH_ERROR) {
         this.callbacks.onSignInFinishedWithError();
      } else if ((operator == OperatorService.Operator.ORANGE_BE || operator == OperatorService.Operator.ORANGE_LU) && errorCode > -1) {
         logger.warn("Display error : " + errorCode);
         int messageId;
         // Only CUSTOMER_TECHNICAL_PROBLEM gets the customer-specific message. Every other state
         // uses the general one.
         if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.CUSTOMER_TECHNICAL_PROBLEM) {
            messageId = R.string.login_technical_problem_customer;
         } else {
            messageId = R.string.login_technical_problem;
         }

         this.errorDisplayer.showErrorCode(messageId, errorCode);
      }

   }

   /**
    * Returns null until the first sub-state change has been received.
    */
   public final PartnerAutoSignInState.BonusStatusResult getBonusStatusResult() {
      return this.bonusStatusResult;
   }

   public final void unregister() {
      this.signInState.removeListener(this);
   }
}
