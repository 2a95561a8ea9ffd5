/*
 * Adapter passed to PartnerSignInService.signIn by PartnerAutoSignInState.continueSignIn; it
 * forwards the sign-in status and error code unchanged to that state's package-private
 * onSignInResult.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import app.actions2.IntKey;

import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService;

public final class SignInResultCallback implements PartnerSignInService.PartnerSignInCallback {

    public final PartnerAutoSignInState partnerState;

    public SignInResultCallback(final PartnerAutoSignInState partnerState) {
        this.partnerState = partnerState;
    }

    public final void onSignInResult(PartnerSignInService.SignInStatus signInStatus, IntKey errorCode) {
        partnerState.onSignInResult(signInStatus, errorCode);
    }
}
