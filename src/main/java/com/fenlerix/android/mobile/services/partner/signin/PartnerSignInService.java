package com.fenlerix.android.mobile.services.partner.signin;

import app.actions2.IntKey;

/**
 * Service handling signin for specific mobile partnership
 */
public interface PartnerSignInService {

    /**
     * Possible sign-in status
     */
    enum SignInStatus {
        /**
         * Constant when the sign-in was successful
         */
        SUCCESS,
        /**
         * Constants when servers did not answered properly
         */
        COULD_NOT_GET_RESPONSE,
        /**
         * Constant when an error occurred during sign-in
         */
        ERROR,
        /**
         * Constant when the sign-in is not yet attempted
         */
        UNINITIALIZED;
    }

    /**
     * Request login, and notify the result of the login operation in the callback
     * @param callback callback to notifier result
     */
    void signIn(final PartnerSignInCallback callback);

    /**
     * Told the sign-in status, with the login return code (0 on success).
     */
    interface PartnerSignInCallback {
        void onSignInResult(SignInStatus signInStatus, IntKey errorCode);
    }
}
