/*
 * Callbacks the sign-in listener invokes for bonus activation, normal completion and completion
 * with an error.
 */
package signin;

public interface PartnerAutoSignInCallbacks {
   void onBonusActivated();

   void onSignInFinished();

   void onSignInFinishedWithError();
}
