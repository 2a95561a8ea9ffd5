package com.fenlerix.android.mobile.services.login;

import app.actions.CodeResolver;

/**
 * Signs the user out; the result is handed to the callback.
 */
public interface SignOutRequest {
    interface SignOutCallback {
        void onSignOutResult(SignOutResult result, CodeResolver extras);
    }

    enum SignOutResult {
        SUCCESS,
        COULD_NOT_GET_RESPONSE,
        UNKNOWN_USER,
        SERVER_ERROR,
        ERROR,
    }

    void execute(SignOutCallback callback);
}
