/*
 * Forgotten-password request whose requestPassword throws a NullPointerException on every call,
 * without reading the email or the handler.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

public class WaitForLoginStateRequestPasswordRequest implements ForgottenPasswordRequest {

    public WaitForLoginStateRequestPasswordRequest() {
    }


    @Override
    public void requestPassword(String email, Callback handler) {
        throw new NullPointerException();
    }
}
