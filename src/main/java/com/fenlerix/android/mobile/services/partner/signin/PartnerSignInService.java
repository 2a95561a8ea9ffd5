package com.fenlerix.android.mobile.services.partner.signin;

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
     * Declares no methods. WebServiceSignInCallback casts it to SignInStateListener, so any
     * callback given to signIn must also implement that interface or a ClassCastException follows.
     */
    interface PartnerSignInCallback {
    }
}
