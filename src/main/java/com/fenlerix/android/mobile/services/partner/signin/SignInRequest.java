package com.fenlerix.android.mobile.services.partner.signin;

import app.actions2.IntKey;

/**
 * Request to sign in a user account.
 */
public interface SignInRequest {

    /**
     * Possible signin results
     */
    enum SignInResult {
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
        ERROR
    }

    /**
     * Request login, and notify the result of the login operation in the callback
     * @param callback callback to notifier result
     */
    void signIn(final SignInResultCallback callback);

    /**
     * Callback notifying the {@link SignInResult signin result}
     */
    interface SignInResultCallback {
        /**
         * The code is 0 on success, the web service error code on failure, and -1 when
         * CoyoteSignInRequest could not fill its payload.
         */
        void onResult(SignInResult result, IntKey n2LoginReturnCode);
    }
}
