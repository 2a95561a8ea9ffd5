/*
 * Contract for requesting a password reset for an email address. The result arrives through
 * Callback, as either success or an error category with an int code.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

public interface ForgottenPasswordRequest {

    interface Callback {
        void onError(ForgottenPasswordError forgottenPasswordError, int errorCode);

        void onSuccess();
    }

    enum ForgottenPasswordError {
        NO_INTERNET,
        UNKNOWN_USER,
        SERVER_ERROR,
        UNKNOWN
    }

    void requestPassword(String email, Callback callback);
}
