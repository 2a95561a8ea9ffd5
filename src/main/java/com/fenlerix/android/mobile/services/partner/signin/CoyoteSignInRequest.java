package com.fenlerix.android.mobile.services.partner.signin;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.webservice.SigninB2bRequest;
import com.fenlerix.library.common.model.webservice.PayloadHash;

import app.actions2.IntKey;

import log.LogDelegate;

/**
 * Definition of the sign in process, using the signin web service.
 * This request does not perform any threads changes and is very simple. It should
 * be decorated to provide service threading, ux behavior, and retry mechanism.
 */
final class CoyoteSignInRequest implements SignInRequest {

    private final ValriLin valriLin;

    CoyoteSignInRequest(final ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public void signIn(final SignInResultCallback callback) {
        // A fresh hash per attempt, so a retry never reuses a partly filled payload.
        final PayloadHash alternativePayloadHash = new PayloadHash();
        // A return of 0 means the payload was filled. Any other value skips the web service.
        if (valriLin.fillLoginPayloadHash(alternativePayloadHash) == 0) {
            new SigninB2bRequest().signInB2bAsync(alternativePayloadHash, new WebServiceSignInCallback(this, callback));
        }
        else {
            LogDelegate.INSTANCE.debug("Login webservice : failed to fill payload");
            // Reported synchronously on the calling thread, with -1 as the code. This counts as
            // ERROR, so it is retried like a server error.
            callback.onResult(SignInResult.ERROR, new IntKey(-1));
        }
    }

}
