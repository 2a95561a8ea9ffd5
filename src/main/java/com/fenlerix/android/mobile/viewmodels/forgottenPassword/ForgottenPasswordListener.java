/*
 * Receives the outcome of a forgotten-password flow: either an error category with an Integer, or
 * a response Command.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

import asset.copy.Command;

public interface ForgottenPasswordListener {
    void onError(ForgottenPasswordRequest.ForgottenPasswordError forgottenPasswordError, Integer num);

    void onResponse(Command command);
}
