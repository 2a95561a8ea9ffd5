package com.fenlerix.android.mobile.controllers.PartnerAutoSignIn;

/**
 * Receives the outcomes of partner auto sign-in forwarded by PartnerAutoSignInController.
 */
public interface PartnerAutoSignInSupervisor {

    /**
     * Callback when sign in has finished successfully
     */
    void onSignInFinished();

    /**
     * Callback when bonus was activated
     */
    void onBonusActivated();

    /**
     * Callback when sign in has finished with an error
     */
    void onSignInFailed();
}
